/*
 * Animation callback for one lazy layout item. Each call receives an Animatable, reads its d()
 * value as a float and passes it to GraphicsLayer.g on the stored layer. It then calls b() on the
 * c field of the stored LazyLayoutItemAnimation, always in that order.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemLayerAnimationUpdater implements Function1 {
    public final int kind;
    public final GraphicsLayer layer;
    public final LazyLayoutItemAnimation animation;

    public ItemLayerAnimationUpdater(GraphicsLayer graphicsLayer, LazyLayoutItemAnimation lazyLayoutItemAnimation, int kind) {
        this.kind = kind;
        this.layer = graphicsLayer;
        this.animation = lazyLayoutItemAnimation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LazyLayoutItemAnimation lazyLayoutItemAnimation = this.animation;
        GraphicsLayer graphicsLayer = this.layer;
        // The argument must be an Animatable, and its d() value must be a Number; anything else
        // throws ClassCastException.
        Animatable animatable = (Animatable) obj;
        switch (kind) {
            case 0:
                graphicsLayer.g(((Number) animatable.d()).floatValue());
                lazyLayoutItemAnimation.c.b();
                return unit;
            default:
                graphicsLayer.g(((Number) animatable.d()).floatValue());
                lazyLayoutItemAnimation.c.b();
                return unit;
        }
    }
}
