/*
 * Groups stateless static helpers that each forward one call with fixed arguments to a
 * window-insets object. Callers use them to toggle light status or navigation bar appearance,
 * refresh it, request control of an insets animation and set its frame, without repeating flag
 * constants.
 */
package app.ui;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

/**
 * Thin wrappers over API 30 window-inset calls. For setSystemBarsAppearance(appearance, mask),
 * only the bits in mask change.
 */
public abstract class WindowInsetsHelper {
    public static void applyInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha is fixed at 1.0f and the progress fraction at 0.0f, so only the insets change from
        // call to call.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static WindowInsetsAnimationControlListener asAnimationControlListener(Object object) {
        // Unchecked cast: an object that does not implement the listener throws
        // ClassCastException, while null passes through.
        return (WindowInsetsAnimationControlListener) object;
    }

    /**
     * A mask of 0 changes no bit; the call only brings the controller's appearance up to date
     * before it is read.
     */
    public static void refreshSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Example: with both the light-status and light-navigation bits set, this call leaves only
        // the light-status bit set.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int n, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // n is the inset-type mask; -1L requests control with no predetermined duration, and
        // cancellationSignal can cancel the request.
        windowInsetsController.controlWindowInsetsAnimation(n, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Using the flag as both appearance and mask turns the light-navigation bit on alone;
        // clearLightNavigationBars turns it back off.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Turns on the light-status bit alone and leaves the light-navigation bit as it was;
        // clearLightStatusBars reverses it.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
