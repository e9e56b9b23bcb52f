/*
 * Static pass-throughs to platform window-insets and SDK-extension APIs. Apart from the empty
 * noOp, each method hands its arguments to one platform constructor, getter or setter and returns
 * the result, and the class keeps no state.
 */
package app.ui;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {
    /**
     * Reports the SDK extension version for the Android 11 (R) level. SdkExtensions exists only
     * from API 30, so older releases must not reach this call.
     */
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }

    /**
     * typeMask is a WindowInsets.Type bitmask, and the same insets are set for every type bit in
     * it.
     */
    public static void applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
