/*
 * Draw callback that computes a color with ColorKt.g from the drag animation's e() value and the
 * two colors fixed at construction, then passes that color to DrawScope.B0. No state is kept
 * between calls, so each draw reads the animation again and can produce a new color.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragBackdropDrawer implements Function1 {
    public final DampedDragAnimation animation;
    public final long firstColor;
    public final long secondColor;

    public DragBackdropDrawer(DampedDragAnimation dampedDragAnimation, long firstColor, long secondColor) {
        this.animation = dampedDragAnimation;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // This is a bare null check: a null DrawScope throws before any color is computed or
        // anything is drawn.
        drawScope.getClass();
        DrawScope.B0(drawScope, ColorKt.g(this.animation.e(), this.firstColor, this.secondColor), 0L, 0L, 0.0f, null, 0, 126);
        return Unit.INSTANCE;
    }
}
