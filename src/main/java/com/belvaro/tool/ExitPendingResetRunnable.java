/*
 * When run by a handler, resets MainActivity's exitPending flag to false.
 */
package com.belvaro.tool;

class ExitPendingResetRunnable implements Runnable {
    public final MainActivity activity;

    public ExitPendingResetRunnable(MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() { this.activity.exitPending = false; }
}
