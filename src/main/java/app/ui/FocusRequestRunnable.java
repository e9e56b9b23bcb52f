/*
 * Runs focus and soft-keyboard steps on a View. Kind 0 requests focus and posts a kind 2 instance
 * to the view's message queue, so the keyboard request runs on a later pass, after the focus
 * request has returned. Kind 1 asks for the keyboard with no flags, and any other kind asks with
 * SHOW_IMPLICIT.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusRequestRunnable implements Runnable {

    public final int kind;
    public final View view;

    public FocusRequestRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                view.requestFocus();
                view.post(new FocusRequestRunnable(view, 2));
                break;
            case 1:
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                       .showSoftInput(view, 0);
                break;
            default:
                view.getContext().getSystemService(InputMethodManager.class)
                       .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
