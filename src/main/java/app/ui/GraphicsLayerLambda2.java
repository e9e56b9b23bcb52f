/*
 * Applies the current value of a captured State to a graphics layer, a draw scope or a density, as
 * chosen by $arity. The state is read when the object is invoked, not when it is constructed, so a
 * later state change reaches the next call without building a new instance.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.kyant.backdrop.catalog.components.LiquidBottomTabsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda2 implements Function1 {
    public final int $arity;
    public final State $valueState;

    public GraphicsLayerLambda2(State state, int i) {
        this.$arity = i;
        this.$valueState = state;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.$arity;
        Unit unit = Unit.INSTANCE;
        State state = this.$valueState;
        switch (i) {
            // Cases 0 and 1 behave identically: the layer's H gets LiquidBottomTabsKt.b of the
            // state.
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) object;
                graphicsLayerScope.getClass();
                graphicsLayerScope.H(LiquidBottomTabsKt.b(state));
                return unit;
            case 1:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) object;
                graphicsLayerScope2.getClass();
                graphicsLayerScope2.H(LiquidBottomTabsKt.b(state));
                return unit;
            case 2:
                DrawScope drawScope = (DrawScope) object;
                drawScope.getClass();
                // Only the colour's a field comes from the state; the zeros, the null and 126 are
                // passed through as written.
                DrawScope.B0(drawScope, ((Color) state.getValue()).a, 0, 0, 0, null, 0, 126);
                return unit;
            case 3:
                DrawScope drawScope2 = (DrawScope) object;
                drawScope2.getClass();
                DrawScope.K1(drawScope2, ((Color) state.getValue()).a, 0.0f, 0, 126);
                return unit;
            // Example: if L1 returns 12 for the state's Dp, the packed value is 12L << 32 =
            // 51539607552, and a negative result keeps its sign in the upper half.
            case 4:
                // The x offset is packed into the high 32 bits, y stays 0.
                return new IntOffset((long) ((Density) object).L1(((Dp) state.getValue()).c) << 32);
            // Cases 5 and 6 and every other unlisted $arity pass the state's number as a float to
            // the layer's c, so the state must hold a Number or the cast fails.
            case 5:
                ((GraphicsLayerScope) object).c(((Number) state.getValue()).floatValue());
                return unit;
            case 6:
                ((GraphicsLayerScope) object).c(((Number) state.getValue()).floatValue());
                return unit;
            default:
                ((GraphicsLayerScope) object).c(((Number) state.getValue()).floatValue());
                return unit;
        }
    }
}
