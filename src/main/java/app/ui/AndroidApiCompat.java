/*
 * Static helpers that each forward to one Android framework call, so callers reach RenderEffect,
 * RoundedCorner, scroll capture and text-classification APIs through this one class. No state is
 * kept, so the methods can be called in any order; each passes its arguments straight through and
 * returns the framework result, if there is one.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.WindowInsets;
import android.view.textclassifier.TextSelection;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class AndroidApiCompat {
    public static RenderEffect createOffsetRenderEffect() {
        // Both offsets are zero, so the effect leaves content where it is.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        // 3 is RoundedCorner.POSITION_BOTTOM_LEFT; WindowInsets returns null when that corner has
        // no rounding information.
        return windowInsets.getRoundedCorner(3);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView androidComposeView, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(androidComposeView, rect, point, scrollCaptureCallback);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
