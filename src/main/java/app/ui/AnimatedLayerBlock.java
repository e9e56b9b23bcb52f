/*
 * Graphics-layer block driven by an Animatable and chosen by id: 0 and 1 delegate to MainScreenKt
 * layer functions, and any other id applies a scale computed here.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedLayerBlock implements Function1 {
    public final int id;
    public final Animatable animatable;

    public AnimatedLayerBlock(Animatable animatable, int id) {
        this.id = id;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scope;
        switch (this.id) {
            case 0:
                return MainScreenKt.applyLayerAnimation(this.animatable, graphicsLayerScope);
            case 1:
                return MainScreenKt.applyContentLayerAnimation(this.animatable, graphicsLayerScope);
            default: {
                // scale the layer down by a fifth of the animated value
                float scale = 1.0f - ((Number) this.animatable.d()).floatValue() * 0.2f;
                graphicsLayerScope.D(scale);
                graphicsLayerScope.r(scale);
                return Unit.INSTANCE;
            }
        }
    }
}
