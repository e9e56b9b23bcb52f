package app.ui;

import android.app.ActivityOptions;

public abstract class ActivityOptionsUtil {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // 1 is ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
