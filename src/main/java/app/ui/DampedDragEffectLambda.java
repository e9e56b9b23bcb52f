/*
 * Supplies drawing callbacks driven by one DampedDragAnimation, with kind choosing the callback.
 * Some branches set graphics-layer values from the animation's o, p and m values. Others chain
 * color filter, blur and lens effects whose sizes follow the progress from b(), or fill with a
 * color argument that falls as progress rises. Every branch reads the animation's current values
 * at call time and keeps nothing between calls.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.util.MathHelpersKt;

import com.kyant.backdrop.BackdropEffectScope;
import com.kyant.backdrop.catalog.utils.DampedDragAnimation;
import com.kyant.backdrop.effects.BlurKt;
import com.kyant.backdrop.effects.ColorFilterKt;
import com.kyant.backdrop.effects.LensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DampedDragEffectLambda implements Function1 {
    public final int kind;
    public final DampedDragAnimation animation;

    public DampedDragEffectLambda(DampedDragAnimation animation, int kind) {
        this.kind = kind;
        this.animation = animation;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) object;
                graphicsLayer.getClass();
                DampedDragAnimation dampedDragAnimation = this.animation;
                // o and p seed the two values first, and the next pair of calls rescales whatever
                // i() and L() return, so this order must be kept.
                graphicsLayer.D(((Number) dampedDragAnimation.o.d()).floatValue());
                graphicsLayer.r(((Number) dampedDragAnimation.p.d()).floatValue());
                // With m at 2 the drag is 0.2: 0.75·0.2 = 0.15 gives a divisor of 0.85, and
                // 0.25·0.2 = 0.05 gives a factor of 0.95. With m at 10 both products clamp to 0.2,
                // giving 0.8 for each. Because of the clamp, the divisor and the factor both stay
                // within 0.8 to 1.2, so the divisor is never zero.
                float drag = ((Number) dampedDragAnimation.m.d()).floatValue() / 10.0f;
                graphicsLayer.D(graphicsLayer.i() / (1.0f - RangesKt.coerceIn(0.75f * drag, -0.2f, 0.2f)));
                graphicsLayer.r((1.0f - RangesKt.coerceIn(0.25f * drag, -0.2f, 0.2f)) * graphicsLayer.L());
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) object;
                graphicsLayer2.getClass();
                float progress = this.animation.b();
                // The long from b() carries a float in its upper 32 bits; y1(16) divided by that
                // float, plus one, is the scale at full progress. For example, 48 over 480 gives
                // 1.1, and a progress of 0.5 lerps to 1.05.
                float maxScale = graphicsLayer2.y1(16.0f) / Float.intBitsToFloat((int) (graphicsLayer2.b() >> 32)) + 1.0f;
                float scale = MathHelpersKt.lerp(1.0f, maxScale, progress);
                graphicsLayer2.D(scale);
                graphicsLayer2.r(scale);
                return Unit.INSTANCE;
            case 2:
                BackdropEffectScope effect = (BackdropEffectScope) object;
                effect.getClass();
                float progress2 = this.animation.b();
                ColorFilterKt.a(effect);
                // The blur stays fixed here, while both lens sizes grow linearly from zero at
                // progress 0 to their full y1 values at progress 1.
                BlurKt.a(effect, effect.y1(8.0f));
                LensKt.a(effect, effect.y1(24.0f) * progress2, effect.y1(24.0f) * progress2, 12);
                return Unit.INSTANCE;
            case 3:
                BackdropEffectScope effect2 = (BackdropEffectScope) object;
                effect2.getClass();
                float progress3 = this.animation.b();
                LensKt.a(effect2, effect2.y1(10.0f) * progress3, effect2.y1(14.0f) * progress3, 4);
                return Unit.INSTANCE;
            case 4:
                BackdropEffectScope effect3 = (BackdropEffectScope) object;
                effect3.getClass();
                float progress4 = this.animation.b();
                // Blur and lens move in opposite directions. At progress 0.25 the blur uses 0.75
                // of y1(8), and the lens uses 0.25 of its y1 sizes.
                BlurKt.a(effect3, effect3.y1(8.0f) * (1.0f - progress4));
                LensKt.a(effect3, effect3.y1(10.0f) * progress4, effect3.y1(14.0f) * progress4, 4);
                return Unit.INSTANCE;
            case 5:
                GraphicsLayerScope graphicsLayer3 = (GraphicsLayerScope) object;
                graphicsLayer3.getClass();
                DampedDragAnimation dampedDragAnimation2 = this.animation;
                // This is the same transform as kind 0, clamps included.
                graphicsLayer3.D(((Number) dampedDragAnimation2.o.d()).floatValue());
                graphicsLayer3.r(((Number) dampedDragAnimation2.p.d()).floatValue());
                float drag2 = ((Number) dampedDragAnimation2.m.d()).floatValue() / 10.0f;
                graphicsLayer3.D(graphicsLayer3.i() / (1.0f - RangesKt.coerceIn(0.75f * drag2, -0.2f, 0.2f)));
                graphicsLayer3.r((1.0f - RangesKt.coerceIn(0.25f * drag2, -0.2f, 0.2f)) * graphicsLayer3.L());
                return Unit.INSTANCE;
            case 6:
                DrawScope drawScope = (DrawScope) object;
                drawScope.getClass();
                // The first argument is 1 minus progress, so it is 1 at progress 0 and 0 at
                // progress 1. The default branch below does the same.
                DrawScope.B0(drawScope, Color.b(1.0f - this.animation.b(), Color.d), 0L, 0L, 0.0f, null, 0, 126);
                return Unit.INSTANCE;
            case 7:
                BackdropEffectScope effect4 = (BackdropEffectScope) object;
                effect4.getClass();
                float progress5 = this.animation.b();
                BlurKt.a(effect4, effect4.y1(8.0f) * (1.0f - progress5));
                LensKt.a(effect4, effect4.y1(5.0f) * progress5, effect4.y1(10.0f) * progress5, 4);
                return Unit.INSTANCE;
            case 8:
                GraphicsLayerScope graphicsLayer4 = (GraphicsLayerScope) object;
                graphicsLayer4.getClass();
                DampedDragAnimation dampedDragAnimation3 = this.animation;
                graphicsLayer4.D(((Number) dampedDragAnimation3.o.d()).floatValue());
                graphicsLayer4.r(((Number) dampedDragAnimation3.p.d()).floatValue());
                // Dividing m by 50 instead of 10 weakens the response fivefold. With m at 10 the
                // drag is 0.2, so the products 0.15 and 0.05 stay below the clamp.
                float drag3 = ((Number) dampedDragAnimation3.m.d()).floatValue() / 50.0f;
                graphicsLayer4.D(graphicsLayer4.i() / (1.0f - RangesKt.coerceIn(0.75f * drag3, -0.2f, 0.2f)));
                graphicsLayer4.r((1.0f - RangesKt.coerceIn(drag3 * 0.25f, -0.2f, 0.2f)) * graphicsLayer4.L());
                return Unit.INSTANCE;
        }
        DrawScope drawScope2 = (DrawScope) object;
        drawScope2.getClass();
        DrawScope.B0(drawScope2, Color.b(1.0f - this.animation.b(), Color.d), 0L, 0L, 0.0f, null, 0, 126);
        return Unit.INSTANCE;
    }
}
