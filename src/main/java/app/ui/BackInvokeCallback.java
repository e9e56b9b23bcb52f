/*
 * Runs a Kotlin Function0 when the system reports a back gesture; kind only decides whether a null
 * callback is tolerated.
 */
package app.ui;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {

    public final int kind;
    public final Function0 callback;

    public BackInvokeCallback(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                // Only kind 0 checks for null; any other kind calls invoke directly, so a null
                // callback there throws NullPointerException.
                if (callback != null) callback.invoke();
                break;
            case 1:
                callback.invoke();
                break;
            default:
                callback.invoke();
                break;
        }
    }
}
