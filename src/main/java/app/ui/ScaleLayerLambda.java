/*
 * Graphics-layer callback whose kind selects how an Animatable drives the layer. Kinds 0 and 1
 * delegate to two MainScreenKt layer functions. Any other kind derives one scale factor from the
 * animation value and passes it to both D and r on the layer scope.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleLayerLambda implements Function1 {
    public final int kind;
    public final Animatable animatable;

    public ScaleLayerLambda(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Animatable animatable = this.animatable;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (kind) {
            case 0:
                return MainScreenKt.applyMineAnimatedLayer(animatable, graphicsLayerScope);
            case 1:
                return MainScreenKt.applyNativeContentAnimatedLayer(animatable, graphicsLayerScope);
            default:
                graphicsLayerScope.getClass();
                // Each unit of animation value removes 0.2 of the scale: 0 gives 1.0, 0.5 gives
                // 0.9 and 1 gives 0.8; values above 5 give a negative factor.
                float scale = 1.0f - (((Number) animatable.d()).floatValue() * 0.2f);
                graphicsLayerScope.D(scale);
                graphicsLayerScope.r(scale);
                return Unit.INSTANCE;
        }
    }
}
