/*
 * Routes an Android back-invoked event to one of two targets chosen by kind. Kind 0 treats target
 * as a MaterialBackHandler and calls d(), and every other kind runs target as a Runnable, so a
 * target of the wrong type throws ClassCastException only when back is invoked.
 */
package app.ui;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackHandlerCallback implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackHandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                ((MaterialBackHandler) target).d();
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
