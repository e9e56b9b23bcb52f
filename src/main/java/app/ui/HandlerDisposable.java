/*
 * Lets a disposable handle cancel work that was scheduled through a HandlerContext. dispose passes
 * the same Runnable instance kept at construction to removeCallbacks on handlerContext.f, so that
 * object must be the one that was posted.
 */
package app.ui;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable runnable;

    public HandlerDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.runnable = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        Runnable runnable = this.runnable;
        this.handlerContext.f.removeCallbacks(runnable);
    }
}
