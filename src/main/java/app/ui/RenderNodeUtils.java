/*
 * Static one-line wrappers that forward to setters and queries on android.graphics.RenderNode,
 * TextPaint and Window. Each method makes exactly one platform call and keeps no state. RenderNode
 * and the window contrast setters exist only from API level 29.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

/**
 * Abstract and with only static members, so it is never instantiated.
 */
public abstract class RenderNodeUtils {
    public static void applyAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void applyCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void applyClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void applyOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void applyPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void applyPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void applyRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void applyScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void applyScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void applyTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    /**
     * Example: with a surrogate pair at indices 3 and 4 and an offset of 3, the next cursor
     * position is 5, not 4.
     */
    public static int findNextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context always starts at 0 and is treated as left-to-right.
        // Keep 0 <= offset <= contextEnd <= text length, or getTextRunCursor throws
        // IndexOutOfBoundsException.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    /**
     * Asks for the cursor position before offset. With the same surrogate pair and an offset of 5,
     * it returns 3.
     */
    public static int findPreviousTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The same range rule as in the method above applies.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        // Passing true forces the node into an intermediate layer that is composited with the
        // given Paint.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void enableNavigationBarContrast(Window window) {
        // Asks the system to enforce contrast behind the navigation bar. The status bar method
        // further down turns that enforcement off instead.
        window.setNavigationBarContrastEnforced(true);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        // Same as calling applyClipToBounds with false.
        renderNode.setClipToBounds(false);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        // Turns the forced layer off; the Paint is still handed to the platform call.
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void resetRenderPivot(RenderNode renderNode) {
        // Clears any pivot set through applyPivotX or applyPivotY, so the node returns to its
        // default pivot at its centre.
        renderNode.resetPivot();
    }
}
