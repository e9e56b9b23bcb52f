package com.belvaro.tool;

import app.ui.JsActionRunnable;

/**
 * Worker task run when the ad-block plugin is missing or too old: installs the bundled one
 * (ylads.apk), asking for the install permission first when it is not granted.
 */
public final class FallbackLaunchTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public FallbackLaunchTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.JavaScriptInterface jsInterface = activity.new JavaScriptInterface();
        if (!activity.getPackageManager().canRequestPackageInstalls()) {
            activity.runOnUiThread(new JsActionRunnable(jsInterface, 6));
            return;
        }
        new InstallPermissionTask(jsInterface, 2).run();
    }
}
