/*
 * Wraps a zero-argument provider as a one-argument Kotlin function whose behaviour is picked by
 * kind, which is fixed at construction. Each invoke call runs the provider once. Depending on
 * kind, the result is discarded, fed into the graphics layer scope, or returned directly; kind 2
 * and every kind other than 0, 1 and 3 cast it to Offset.
 */
package app.ui;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Density;

import com.kyant.backdrop.catalog.components.LiquidBottomTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GestureLambda implements Function1 {
    public final int kind;
    public final Function0 provider;

    public GestureLambda(Function0 function, int kind) {
        this.kind = kind;
        this.provider = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 provider = this.provider;
        switch (kind) {
            case 0:
                // The argument is cast but never read. Only the provider's side effect matters,
                // and Unit is returned.
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                float f = DragGestureDetectorKt.a;
                provider.invoke();
                return unit;
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = LiquidBottomTabKt.a;
                graphicsLayerScope.getClass();
                // The provider's result must be a Number. Its float value goes to both D and r on
                // the scope, so both receive the same number.
                float floatValue = ((Number) provider.invoke()).floatValue();
                graphicsLayerScope.D(floatValue);
                graphicsLayerScope.r(floatValue);
                return unit;
            case 2:
                Density density = (Density) obj;
                return (Offset) provider.invoke();
            case 3:
                // getClass throws NullPointerException on a null argument. Otherwise the provider
                // result is returned without a cast.
                obj.getClass();
                return provider.invoke();
            // Any kind not matched above, negative ones included, behaves like kind 2.
            default:
                Density density2 = (Density) obj;
                return (Offset) provider.invoke();
        }
    }
}
