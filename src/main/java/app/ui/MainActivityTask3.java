package app.ui;

import com.belvaro.tool.MainActivity;

/**
 * A queued task runs only if gen still equals taskGeneration and the activity is not stopped,
 * finishing or destroyed. Changing taskGeneration therefore voids every task already posted.
 */
public final class MainActivityTask3 implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final int gen;

    public MainActivityTask3(MainActivity activity, int gen, int kind) {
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
                if (gen == mainActivity.taskGeneration && !mainActivity.stopped && !mainActivity.isFinishing() && !mainActivity.isDestroyed() && mainActivity.pendingIndex >= 0) {
                    // pendingIndex is reset to -1 before runDelayedUpdate, so a task that runs
                    // later finds nothing pending. A negative pendingIndex skips the whole task.
                    int pending = mainActivity.pendingIndex;
                    mainActivity.pendingIndex = -1;
                    mainActivity.runDelayedUpdate();
                    mainActivity.applyPendingIndex(pending);
                    return;
                }
                return;
            default:
                int currentGen = this.gen;
                MainActivity currentActivity = this.activity;
                if (currentGen == currentActivity.taskGeneration && !currentActivity.stopped && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    currentActivity.runDelayedUpdate();
                }
                return;
        }
    }
}
