package com.belvaro.tool;

class MainActivity$10 implements Runnable {
    public final MainActivity activity;

    public MainActivity$10(MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() { this.activity.exitPending = false; }
}
