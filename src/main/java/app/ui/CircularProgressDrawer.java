/*
 * Draw lambda for a circular progress indicator. On each invoke it reads the progress state and
 * two rotation states. It rotates the drawing around a packed point, draws the track arc, and then
 * draws the progress arc on top. The rotation is undone in a finally block, so later drawing is
 * not affected.
 */
package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer
implements Function1 {
    public final State progressState;
    public final int strokeCap;
    public final float gapSize;
    public final float strokeWidth;
    public final State baseRotationState;
    public final State rotationState;
    public final long trackColor;
    public final Stroke stroke;
    public final long color;

    public CircularProgressDrawer(InfiniteTransition.TransitionAnimationState state, int strokeCap, float gapSize, float strokeWidth, InfiniteTransition.TransitionAnimationState state2, InfiniteTransition.TransitionAnimationState state3, long trackColor, Stroke stroke, long color) {
        this.progressState = state;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.strokeWidth = strokeWidth;
        this.baseRotationState = state2;
        this.rotationState = state3;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        long trackColor = this.trackColor;
        Stroke stroke = this.stroke;
        long color = this.color;
        DrawScope drawScope = (DrawScope)obj;
        DrawScope drawScope2 = drawScope;
        CubicBezierEasing cubicBezierEasing = ProgressIndicatorKt.a;
        // Progress is scaled to degrees of arc, so a value of 0.25 gives an arc of 90 degrees.
        float ang = ((Number)this.progressState.getValue()).floatValue() * 360.0f;
        // the gap widens by the stroke width unless the cap is butt or the area is taller than wide
        float sweepAng = (this.strokeCap != 0 && !(Float.intBitsToFloat((int)(drawScope2.b() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int)(drawScope2.b() >> 32))) ? this.gapSize + this.strokeWidth : this.gapSize) / (float)(Math.PI * (double)drawScope2.h1(Float.intBitsToFloat((int)(drawScope2.b() >> 32)))) * 360.0f;
        // Both rotation states are added, so the rotation applied is the base offset plus the
        // animated offset.
        float offsetAng = ((Number)this.baseRotationState.getValue()).floatValue() + ((Number)this.rotationState.getValue()).floatValue();
        long center = drawScope.P1();
        CanvasDrawScope$drawContext$1 drawContext = drawScope.B1();
        // The value saved here is handed back to restoreDrawContext in the finally block, which
        // pairs with the call on the next line.
        long previousSize = drawContext.d();
        drawContext.a().i();
        try {
            drawContext.a.g(offsetAng, center);
            // The track starts one gap after the end of the progress arc and covers the rest of
            // the circle minus a gap at each end. The min() call shrinks the gap while progress is
            // smaller than it. For example, ang 90 and gap 10 give a start of 100 and a sweep of
            // 250. With ang 0 the track covers all 360 degrees.
            ProgressIndicatorKt.b(drawScope, Math.min(ang, sweepAng) + ang, 360.0f - ang - Math.min(ang, sweepAng) * 2.0f, trackColor, stroke);
            // The progress arc always starts at 0 degrees of the rotated frame and is drawn after
            // the track, so it lies on top of the track.
            ProgressIndicatorKt.b(drawScope, 0.0f, ang, color, stroke);
        }
        finally {
            ComposeNodeHelper.restoreDrawContext(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }
}
