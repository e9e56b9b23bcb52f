package app.ui;

import android.text.StaticLayout;
import android.view.View;

public abstract class ViewHelper {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Marks the view as sensitive.
     */
    public static void enableContentSensitive(View view) {
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
    }

    /**
     * Restores automatic sensitivity detection; it does not force the view to
     * not-sensitive.
     */
    public static void disableContentSensitive(View view) {
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
    }
}
