/*
 * Draw callback that is invoked with a ContentDrawScope, calls k2() on it, and then hands brush
 * and color to DrawScope.h2 in one of three ways. filled picks the plain call. Otherwise the float
 * packed in the high 32 bits of color is compared with edgeThreshold, which chooses either a
 * clipped call wrapped in save and restore or a call that also passes offset, borderSize, stroke
 * and BorderKt.a(edgeThreshold, color). All fields are fixed at construction, so every invocation
 * repeats the same choice.
 */
package app.ui;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda implements Function1 {

    public final Brush brush;
    public final Stroke stroke;
    public final boolean filled;
    public final long color;
    public final long offset;
    public final long borderSize;
    public final float inset;
    public final float edgeThreshold;

    /**
     * The brush arrives as a SolidColor but is kept as a general Brush. The parameter order
     * differs from the field order, so callers must follow the parameter list.
     */
    public BorderDrawLambda(boolean filled, SolidColor brush, long color, float edgeThreshold, float inset, long offset, long borderSize, Stroke stroke) {
        this.filled = filled;
        this.brush = brush;
        this.color = color;
        this.edgeThreshold = edgeThreshold;
        this.inset = inset;
        this.offset = offset;
        this.borderSize = borderSize;
        this.stroke = stroke;
    }

    @Override
    public final Object invoke(Object arg0) {
        ContentDrawScope onDrawWithContent = (ContentDrawScope) arg0;
        CanvasDrawScope$drawContext$1 drawContext;
        long d;
        float intBitsToFloat;
        float intBitsToFloat2;
        onDrawWithContent.k2();
        DrawScope drawScope = onDrawWithContent;
        if (filled) {
            DrawScope.h2(drawScope, brush, 0L, 0L, color, 0.0f, null, null, 0, 246);
        } else {
            // The upper 32 bits of color are reinterpreted as float bits rather than converted
            // numerically. A value below edgeThreshold takes the clipped path, and an equal or
            // larger value takes the stroke path.
            intBitsToFloat = Float.intBitsToFloat((int)(color >> 32));
            if (intBitsToFloat < edgeThreshold) {
                intBitsToFloat = Float.intBitsToFloat((int)(onDrawWithContent.b() >> 32));
                // Both halves of b() are read the same way. For example, halves of 100f and 50f
                // with an inset of 4f give clip bounds of (4, 4, 96, 46): the far edges are
                // reduced by subtraction and the near edges are set to inset.
                intBitsToFloat2 = Float.intBitsToFloat((int)(onDrawWithContent.b() & 0xFFFFFFFFL));
                intBitsToFloat = intBitsToFloat - inset;
                intBitsToFloat2 = intBitsToFloat2 - inset;
                int clipOp = 0;
                // Save the canvas, clip to the inset rectangle, draw, then restore
                drawContext = drawScope.B1();
                d = drawContext.d();
                drawContext.a().i();
                try {
                    drawContext.a.e(inset, inset, intBitsToFloat, intBitsToFloat2, clipOp);
                    DrawScope.h2(drawScope, brush, 0L, 0L, color, 0.0f, null, null, 0, 246);
                } finally {
                    // Runs in finally, so the value d saved before the clip is handed back even if
                    // the call inside throws.
                    ComposeNodeHelper.restoreDrawContext(drawContext, d);
                }
            } else {
                final long offset = this.offset;
                intBitsToFloat = edgeThreshold;
                d = color;
                DrawScope.h2(drawScope, brush, offset, borderSize, BorderKt.a(intBitsToFloat, d), 0.0f, stroke, null, 0, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
