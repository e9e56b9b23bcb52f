/*
 * Static one-line wrappers around Android graphics and view APIs: turning off force dark on a
 * view, building ComposeShader and BlendModeColorFilter objects, reading BlendMode ordinals, and
 * saving styleable attribute data on a CoordinatorLayout. Each method passes its arguments
 * straight through, and none keeps state. BlendMode and setForceDarkAllowed exist only from API
 * level 29.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CompatUtils {
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void doNothing() {
    }

    public static ComposeShader createComposeShader(Shader bitmapShader, Shader apply, BlendMode atop) {
        return new ComposeShader(bitmapShader, apply, atop);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode srcIn) {
        return new BlendModeColorFilter(color, srcIn);
    }

    /**
     * Returns the enum's position in BlendMode's declaration order, not a framework constant. The
     * next two methods do the same for their modes.
     */
    public static int getPlusBlendModeId() {
        return BlendMode.PLUS.ordinal();
    }

    public static int getDstAtopBlendModeId() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int getXorBlendModeId() {
        return BlendMode.XOR.ordinal();
    }

    /**
     * Passes defStyleRes with a zero defStyleAttr. The next method mirrors it, passing
     * defStyleAttr with a zero defStyleRes.
     */
    public static void saveStyleableAttributesWithDefStyleRes(CoordinatorLayout parent, Context context, int[] attrs, AttributeSet attributeSet, TypedArray childAttributes, int defStyleRes) {
        parent.saveAttributeDataForStyleable(context, attrs, attributeSet, childAttributes, 0, defStyleRes);
    }

    public static void saveStyleableAttributesWithDefStyleAttr(CoordinatorLayout parent, Context context, int[] attrs, AttributeSet attributeSet, TypedArray childAttributes, int defStyleAttr) {
        parent.saveAttributeDataForStyleable(context, attrs, attributeSet, childAttributes, defStyleAttr, 0);
    }
}
