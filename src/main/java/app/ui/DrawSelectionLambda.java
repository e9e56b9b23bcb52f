/*
 * Bundles seven single-argument drawing and semantics bodies that share one long value, with kind
 * choosing the body. The bodies are a cached handle image with a color filter, cursor-handle
 * semantics, a thin horizontal line, two identical fills, a color-filtered content layer and a
 * drop-shadow setup. invoke casts its argument to the scope type its branch expects, so the caller
 * must pass the scope that matches kind. The long acts as a color in most branches and as a
 * position in kind 1.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DrawSelectionLambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final long color;

    public DrawSelectionLambda(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                androidx.compose.ui.draw.CacheDrawScope cacheDrawScope = (androidx.compose.ui.draw.CacheDrawScope) obj;
                // The radius is half the float stored in the high 32 bits of c.b(); for example, a
                // high half of 48.0f gives a radius of 24.
                float radius = Float.intBitsToFloat((int) (cacheDrawScope.c.b() >> 32)) / 2.0f;
                androidx.compose.ui.graphics.ImageBitmap handleImage = androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.d(cacheDrawScope, radius);
                androidx.compose.ui.graphics.BlendModeColorFilter colorFilter = androidx.compose.ui.graphics.ColorFilter.Companion.a(this.color);
                // The image and filter are built before the DrawHandleLambda is created and are
                // captured by it, so the lambda itself does not rebuild them.
                return cacheDrawScope.h(new DrawHandleLambda(radius, handleImage, colorFilter, 0));
            case 1:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsPropertyReceiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertyKey semanticsPropertyKey = androidx.compose.foundation.text.selection.SelectionHandlesKt.a;
                // Here the long field is a position, not a color, and goes straight into
                // SelectionHandleInfo with the Cursor handle and the Middle anchor.
                long position = this.color;
                semanticsPropertyReceiver.d(semanticsPropertyKey, new androidx.compose.foundation.text.selection.SelectionHandleInfo(androidx.compose.foundation.text.Handle.Cursor, position, androidx.compose.foundation.text.selection.SelectionHandleAnchor.Middle, true));
                return unit;
            case 2:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The same y1(0.75f) value is both the stroke width and, halved, the line's y, so
                // the stroke's top edge sits at y = 0; for example, a width of 2 gives y = 1,
                // spanning 0 to 2.
                float strokeWidth = drawScope2.y1(0.75f);
                float startY = drawScope2.y1(0.75f) / 2.0f;
                // Offsets pack x into the high and y into the low 32 bits.
                long start = (Float.floatToRawIntBits(startY) & 0xffffffffL) | ((long) Float.floatToRawIntBits(0.0f) << 32);
                // The line runs from x = 0 to the float held in the high half of b().
                float width = Float.intBitsToFloat((int) (drawScope2.b() >> 32));
                float endY = drawScope2.y1(0.75f) / 2.0f;
                long end = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(endY) & 0xffffffffL);
                drawScope2.P0(this.color, start, end, strokeWidth);
                return unit;
            case 3:
                // Kinds 3 and 4 make exactly the same call, differing only in the kind value that
                // selects them.
                DrawScope.B0((androidx.compose.ui.graphics.drawscope.DrawScope) obj, this.color, 0L, 0L, 0.0f, null, 0, 126);
                return unit;
            case 4:
                DrawScope.B0((androidx.compose.ui.graphics.drawscope.DrawScope) obj, this.color, 0L, 0L, 0.0f, null, 0, 126);
                return unit;
            case 5:
                androidx.compose.ui.graphics.drawscope.ContentDrawScope contentDrawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj;
                // A new paint is created on each call and given a color filter built from the long
                // field. It is then passed, with a rect from 0L to b(), to the canvas call b; k2
                // runs between that call and r.
                androidx.compose.ui.graphics.AndroidPaint paint = androidx.compose.ui.graphics.AndroidPaint_androidKt.a();
                long tintColor = this.color;
                paint.k(androidx.compose.ui.graphics.ColorFilter.Companion.a(tintColor));
                contentDrawScope.B1().a().b(androidx.compose.ui.geometry.RectKt.a(0L, contentDrawScope.b()), paint);
                contentDrawScope.k2();
                contentDrawScope.B1().a().r();
                return unit;
            default:
                // Here the long field is the shadow color; the other shadow values are fixed.
                androidx.compose.ui.draw.ShadowScope dropShadowScope = (androidx.compose.ui.draw.DropShadowScope) obj;
                dropShadowScope.Z1(70.0f);
                dropShadowScope.O1();
                dropShadowScope.c(0.6f);
                long shadowColor = this.color;
                dropShadowScope.G(shadowColor);
                return unit;
        }
    }
}
