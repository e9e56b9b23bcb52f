package app.ui;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Drops work handed to the activity's worker after it was shut down in onDestroy, such as the
 * delayed update check.
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }
}
