package com.belvaro.tool;

import android.widget.Toast;

/**
 * UI-thread step of a plugin install: kind 1 shows the step text, kind 0 ends with doneMsg and
 * closes the progress dialog.
 */
public final class PluginProgressTask implements Runnable {
    public final int kind;
    public final MainActivity.PluginPrepProgress progress;
    public final String text;

    public PluginProgressTask(int kind, MainActivity.PluginPrepProgress progress, String text) {
        this.kind = kind;
        this.progress = progress;
        this.text = text;
    }

    @Override
    public final void run() {
        if (progress.dismissed) return;
        progress.ensureDialog();
        if (kind == 1) {
            progress.tTitle.setText(text);
            return;
        }
        progress.barDeterminate.setProgress(100);
        progress.tProgress.setText(text);
        Toast.makeText(progress.dialog.getContext(), text, Toast.LENGTH_SHORT).show();
        progress.dismiss();
    }
}
