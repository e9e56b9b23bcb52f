/*
 * Click handler that dismisses a dialog and then runs a follow-up chosen by mode: post a
 * MainActivityTask to the UI thread, finish the activity, or run a supplied Runnable. The target
 * field holds either the activity or the Runnable, and the constructor used decides which, so mode
 * and target type must agree.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.belvaro.tool.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;
    public final Object target;

    /**
     * Always selects mode 2, so target is later cast back to Runnable.
     */
    public DialogDismissClickListener(Dialog dialog, Runnable runnable, String text) {
        this.mode = 2;
        this.dialog = dialog;
        this.target = runnable;
    }

    /**
     * Mode 0 or 1 selects an activity branch. Any other value reaches the default branch, which
     * expects target to be a Runnable.
     */
    public DialogDismissClickListener(MainActivity mainActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The dialog is dismissed before the follow-up runs, in every branch.
                this.dialog.dismiss();
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 4));
                return;
            case 1:
                Activity mainActivity2 = (MainActivity) this.target;
                this.dialog.dismiss();
                mainActivity2.finish();
                return;
            default:
                Runnable runnable = (Runnable) this.target;
                this.dialog.dismiss();
                // Any Throwable from the Runnable is swallowed, so the click handler returns
                // normally even when the action fails.
                try {
                    runnable.run();
                    return;
                } catch (Throwable unused) {
                    return;
                }
        }
    }
}
