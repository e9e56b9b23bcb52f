/*
 * Posted to the UI thread to move the plugin progress bar to percent and show text, calling
 * ensureDialog first; it does nothing once progress is dismissed, so late worker updates cannot
 * reopen a closed dialog.
 */
package com.belvaro.tool;

/** UI-thread update of the plugin install progress bar and its text. */
public final class PluginProgressUpdateTask implements Runnable {
    public final int percent;
    public final MainActivity.PluginPrepProgress progress;
    public final String text;

    public PluginProgressUpdateTask(int percent, MainActivity.PluginPrepProgress progress, String text) {
        this.percent = percent;
        this.progress = progress;
        this.text = text;
    }

    @Override
    public final void run() {
        if (progress.dismissed) return;
        progress.ensureDialog();
        progress.barDeterminate.setProgress(percent);
        progress.tProgress.setText(text);
    }
}
