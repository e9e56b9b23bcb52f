/*
 * Static helper that allows background activity starts on the given ActivityOptions and returns
 * the result of the setter call.
 */
package app.ui;

import android.app.ActivityOptions;

public abstract class ActivityOptionsUtil {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
