/*
 * Handles loss of the Shizuku binder by clearing the static MainActivity service reference, then
 * posting task kind 7 to the activity's UI thread.
 */
package app.ui;

import com.belvaro.tool.MainActivity;

import rikka.shizuku.Shizuku;

public final class BinderDeadListener implements Shizuku.OnBinderDeadListener {
    public final MainActivity activity;

    public BinderDeadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onBinderDead() {
        MainActivity mainActivity = this.activity;
        MainActivity.shizukuService = null;
        try {
            // Any failure while posting is swallowed, so the callback never throws.
            mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 7));
        } catch (Throwable ignored) {
        }
    }
}
