package com.belvaro.tool;

import android.app.Activity;
import android.view.View;

/**
 * Warning screen for a modified install; its button closes the app.
 */
public final class PiracyWarningActivity extends Activity {
    public static void onButtonClick(PiracyWarningActivity activity, View view) {
        activity.finishAffinity();
    }
}
