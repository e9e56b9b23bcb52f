package app.ui;

import com.belvaro.tool.MainActivity;

/**
 * A queued task runs only if gen still equals loadAttempt and the activity is resumed, not
 * finishing or destroyed. Changing loadAttempt therefore voids every task already posted.
 */
public final class LoadingTimeoutTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final int gen;

    public LoadingTimeoutTask(MainActivity activity, int gen, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.gen = gen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int gen = this.gen;
                MainActivity mainActivity = this.activity;
                if (gen == mainActivity.loadAttempt && mainActivity.isActivityResumedState && !mainActivity.isFinishing() && !mainActivity.isDestroyed() && mainActivity.pendingPageIndex >= 0) {
                    // pendingPageIndex is reset to -1 before the overlay is hidden, so a task that runs
                    // later finds nothing pending. A negative pendingPageIndex skips the whole task.
                    int pending = mainActivity.pendingPageIndex;
                    mainActivity.pendingPageIndex = -1;
                    mainActivity.hideLoadingOverlay();
                    mainActivity.navigatePage(pending);
                    return;
                }
                return;
            default:
                int currentGen = this.gen;
                MainActivity currentActivity = this.activity;
                if (currentGen == currentActivity.loadAttempt && currentActivity.isActivityResumedState && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    currentActivity.hideLoadingOverlay();
                }
                return;
        }
    }
}
