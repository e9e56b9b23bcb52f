/*
 * Cancels a scheduled block. dispose calls removeCallbacks on the captured HandlerContext's f
 * member, passing the exact Runnable instance stored at construction.
 */
package app.ui;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackDisposable implements DisposableHandle {
    public final HandlerContext this$0;
    public final Runnable $block;

    public HandlerCallbackDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.this$0 = handlerContext;
        this.$block = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        this.this$0.f.removeCallbacks(this.$block);
    }
}
