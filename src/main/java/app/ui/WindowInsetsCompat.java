/*
 * Static helpers that construct a Binder and WindowInsets.Builder objects and forward single inset
 * setters to a builder, so callers reach these platform APIs through one class. The setters change
 * the builder in place and return nothing, so callers keep the builder and build it afterwards.
 */
package app.ui;

import android.graphics.Insets;
import android.os.Binder;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat {

    public static Binder createRearDisplayBinder() {
        // The string is the Binder's interface descriptor.
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilderFrom(WindowInsets windowInsets) {
        // Starts with every inset copied from the given WindowInsets, so only the setters called
        // afterwards change any values.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
