/*
 * Draws a horizontal line in the stored color across a DrawScope, from x = 0 to the float in the
 * high half of b(). The stroke width passes through y1 and is then used both as the line's
 * thickness and, halved, as its y, so the line's top edge lies at y = 0.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawStrokeLambda implements Function1 {
    public final float strokeWidth;
    public final long color;

    public DrawStrokeLambda(float strokeWidth, long color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float strokePx = drawScope.y1(this.strokeWidth);
        float startY = drawScope.y1(this.strokeWidth) / 2.0f;
        // Offsets pack x into the high and y into the low 32 bits.
        long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(startY) & 4294967295L);
        float width = Float.intBitsToFloat((int) (drawScope.b() >> 32));
        float endY = drawScope.y1(this.strokeWidth) / 2.0f;
        // The 0xffffffff mask keeps a y value's int bits from sign-extending into the x half when
        // the two halves are OR-ed together.
        drawScope.P0(this.color, start, (Float.floatToRawIntBits(endY) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32), strokePx);
        return Unit.INSTANCE;
    }
}
