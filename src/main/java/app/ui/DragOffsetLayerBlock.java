/*
 * Sets a horizontal layer offset from a drag animation's progress, clamped to a range taken from
 * the layer. With W as the float in the high 32 bits of graphicsLayerScope.b(), the raw value is
 * animation.c() times width minus W/2. It is held between -W/4 and width - 3W/4, and its sign is
 * flipped unless reversed is set.
 */
package app.ui;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragOffsetLayerBlock implements Function1 {
    public final int width;
    public final DampedDragAnimation animation;
    public final boolean reversed;

    public DragOffsetLayerBlock(int width, DampedDragAnimation animation, boolean reversed) {
        this.width = width;
        this.animation = animation;
        this.reversed = reversed;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        graphicsLayerScope.getClass();
        float halfLayerWidth = -Float.intBitsToFloat((int) (graphicsLayerScope.b() >> 32)) / 2.0f;
        float width = this.width;
        float translation = this.animation.c() * width + halfLayerWidth;
        float min = -Float.intBitsToFloat((int) (graphicsLayerScope.b() >> 32)) / 4.0f;
        float max = width - Float.intBitsToFloat((int) (graphicsLayerScope.b() >> 32)) * 3.0f / 4.0f;
        // For width 200, W 40 and c() 0.5, the raw value 100 - 20 = 80 lies within [-10, 170], so
        // H gets -80, or 80 when reversed.
        if (translation < min) {
            translation = min;
        }
        graphicsLayerScope.H((!(translation > max) ? translation : max) * (this.reversed ? 1.0f : -1.0f));
        return Unit.INSTANCE;
    }
}
