/*
 * Wraps a drawing callback so that it runs under a transform driven by a DampedDragAnimation.
 * invoke receives a DrawScope and the content lambda, and derives two floats from the animation's
 * current value b(). It applies those floats with a pivot from drawScope.P1() through the draw
 * context's canvas, runs the content, and then restores the context. The two kinds differ only in
 * the bounds they give to MathHelpersKt.b.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.util.MathHelpersKt;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DragAnimationDrawer implements Function2 {
    /**
     * Kind 0 uses upper bound 1.0 for both derived values; every other kind uses 0.75.
     */
    public final int kind;
    public final DampedDragAnimation animation;

    public DragAnimationDrawer(DampedDragAnimation dampedDragAnimation, int i) {
        this.kind = i;
        this.animation = dampedDragAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                Function1 function1 = (Function1) obj2;
                DampedDragAnimation dampedDragAnimation = this.animation;
                float progress = dampedDragAnimation.b();
                // Both values come from the same progress, with lower bounds of 2/3 and 0
                // respectively, so they move together as the drag animation advances.
                float firstValue = MathHelpersKt.b(0.6666667f, 1.0f, progress);
                float secondValue = MathHelpersKt.b(0.0f, 1.0f, progress);
                long pivot = drawScope.P1();
                CanvasDrawScope$drawContext$1 drawContext = drawScope.B1();
                // The size is captured before any change and handed to
                // ComposeNodeHelper.restoreDrawContext in the finally block, so that step runs
                // even when the content lambda throws.
                long savedSize = drawContext.d();
                drawContext.a().i();
                try {
                    drawContext.a.c(firstValue, secondValue, pivot);
                    function1.invoke(drawScope);
                } finally {
                    ComposeNodeHelper.restoreDrawContext(drawContext, savedSize);
                }
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                Function1 function1 = (Function1) obj2;
                DampedDragAnimation dampedDragAnimation = this.animation;
                float progress = dampedDragAnimation.b();
                // Same steps as kind 0, but with upper bound 0.75 in place of 1.0 for both values.
                float firstValue = MathHelpersKt.b(0.6666667f, 0.75f, progress);
                float secondValue = MathHelpersKt.b(0.0f, 0.75f, progress);
                long pivot = drawScope.P1();
                CanvasDrawScope$drawContext$1 drawContext = drawScope.B1();
                long savedSize = drawContext.d();
                drawContext.a().i();
                try {
                    drawContext.a.c(firstValue, secondValue, pivot);
                    function1.invoke(drawScope);
                } finally {
                    ComposeNodeHelper.restoreDrawContext(drawContext, savedSize);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
