package app.ui;

import com.belvaro.tool.MainActivity;

import rikka.shizuku.Shizuku;

public final class BinderReceivedListener implements Shizuku.OnBinderReceivedListener {
    public final MainActivity activity;

    public BinderReceivedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onBinderReceived() {
        MainActivity mainActivity = this.activity;
        MainActivity.shizukuService = Shizuku.getBinder();
        // Mirror of BinderDeadListener: the "connected" toast is posted to the UI thread, and a
        // failure while posting never leaves the binder callback.
        try {
            mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 9));
        } catch (Throwable ignored) {
        }
    }
}
