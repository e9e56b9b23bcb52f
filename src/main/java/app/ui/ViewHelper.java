package app.ui;

import android.text.StaticLayout;
import android.view.View;

public abstract class ViewHelper {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Value 1 marks the view as sensitive.
     */
    public static void enableContentSensitive(View view) {
        view.setContentSensitivity(1);
    }

    /**
     * Value 0 restores automatic sensitivity detection; it does not force the view to
     * not-sensitive.
     */
    public static void disableContentSensitive(View view) {
        view.setContentSensitivity(0);
    }
}
