package com.belvaro.tool;

/** Closes the plugin install progress dialog on the UI thread. */
public final class PluginDismissTask implements Runnable {
    public final MainActivity.PluginPrepProgress progress;
    public final boolean cancelled;

    public PluginDismissTask(MainActivity.PluginPrepProgress progress, boolean cancelled) {
        this.progress = progress;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        if (progress.dialog != null) progress.dialog.dismiss();
    }
}
