/*
 * Computes one float for a graphics layer from the animation value e(), the item width and the
 * offset read through LiquidBottomTabsKt.b, then passes it to the layer's H. When reversed is true
 * the value grows from zero with e(); otherwise it is measured back from the layer width.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.kyant.backdrop.catalog.components.LiquidBottomTabsKt;
import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabIndicatorOffsetLambda implements Function1 {
    public final boolean reversed;
    public final DampedDragAnimation animation;
    public final float itemWidth;
    public final State indicatorOffset;

    public TabIndicatorOffsetLambda(boolean z, DampedDragAnimation dampedDragAnimation, float f, State state) {
        this.reversed = z;
        this.animation = dampedDragAnimation;
        this.itemWidth = f;
        this.indicatorOffset = state;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        graphicsLayerScope.getClass();
        float b;
        float b2;
        boolean z = this.reversed;
        DampedDragAnimation dampedDragAnimation = this.animation;
        float f = this.itemWidth;
        State state = this.indicatorOffset;
        // Example with itemWidth 100 and e() = 1: reversed gives 100 plus the offset. Otherwise a
        // layer 300 wide gives 300 - 200 = 100 plus the offset, and e() = 0 would give 200 plus
        // the offset.
        if (z) {
            b = (dampedDragAnimation.e() * f) + LiquidBottomTabsKt.b(state);
        } else {
            // the layer width is held in the upper 32 bits of the packed size
            b = Float.intBitsToFloat((int) (graphicsLayerScope.b() >> 32)) - ((dampedDragAnimation.e() + 1.0f) * f);
            b2 = LiquidBottomTabsKt.b(state);
            graphicsLayerScope.H(b2 + b);
            return Unit.INSTANCE;
        }
        // On the reversed path the sum becomes b + 0, so only e() times the width plus the offset
        // reaches H.
        b2 = b;
        b = 0.0f;
        graphicsLayerScope.H(b2 + b);
        return Unit.INSTANCE;
    }
}
