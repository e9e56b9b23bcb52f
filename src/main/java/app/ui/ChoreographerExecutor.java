/*
 * Runs each submitted task through the given Choreographer: the runnable is wrapped in a
 * DelayedStartFrameCallback and posted with postFrameCallback, so it is handed to that
 * choreographer's frame loop instead of running on the caller's thread.
 */
package app.ui;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A new callback is built for every call, so submitting the same runnable twice posts two
        // separate frame callbacks.
        DelayedStartFrameCallback delayedStartFrameCallback = new DelayedStartFrameCallback(runnable);
        this.choreographer.postFrameCallback(delayedStartFrameCallback);
    }
}
