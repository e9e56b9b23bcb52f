/*
 * Turns the current state of one DampedDragAnimation into a value chosen by kind, for callers that
 * ask for it through Function0. Nothing is cached: every invoke reads the animation again, so the
 * result follows its latest value. The shadow kinds construct a new object on each call.
 */
package app.ui;

import androidx.compose.ui.util.MathHelpersKt;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;
import com.kyant.backdrop.highlight.Highlight;
import com.kyant.backdrop.shadow.InnerShadow;
import com.kyant.backdrop.shadow.Shadow;

import kotlin.jvm.functions.Function0;

public final class EffectSupplier implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 takes the default branch, which
     * matches kind 7.
     */
    public final int kind;
    public final DampedDragAnimation animation;

    public EffectSupplier(DampedDragAnimation dampedDragAnimation, int kind) {
        this.kind = kind;
        this.animation = dampedDragAnimation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final DampedDragAnimation dampedDragAnimation = this.animation;
        switch (this.kind) {
            case 0:
                // The value read through l.d() is cast to Number, so a non-numeric value throws
                // ClassCastException here.
                return Float.valueOf(((Number) dampedDragAnimation.l.d()).floatValue());
            case 1: {
                float progress = dampedDragAnimation.b();
                // The first argument scales with b(). At 0.5 it is 4 here, and 2 for kind 7 and
                // the default branch.
                return new InnerShadow(8.0f * progress, progress, 22);
            }
            case 2: {
                float progress = dampedDragAnimation.b();
                // Kinds 2 and 4 make the same call; only the third argument follows the animation.
                return Highlight.a(Highlight.e, 0.0f, 0.0f, progress, 11);
            }
            case 3:
                // Passes 1, 1.2 and the current b() to MathHelpersKt.b and boxes the float result.
                return Float.valueOf(MathHelpersKt.b(1.0f, 1.2f, dampedDragAnimation.b()));
            case 4: {
                float progress = dampedDragAnimation.b();
                return Highlight.a(Highlight.e, 0.0f, 0.0f, progress, 11);
            }
            case 5: {
                float progress = dampedDragAnimation.b();
                return new Shadow(0, progress, 23);
            }
            case 6: {
                float progress = dampedDragAnimation.b();
                Highlight highlight = Highlight.f;
                // Starts from Highlight.f and divides its a and b by 1.5, so 3 becomes 2, then
                // passes the animation's b(). Kind 8 repeats this.
                return Highlight.a(highlight, highlight.a / 1.5f, highlight.b / 1.5f, progress, 8);
            }
            case 7: {
                float progress = dampedDragAnimation.b();
                return new InnerShadow(4.0f * progress, progress, 22);
            }
            case 8: {
                float progress = dampedDragAnimation.b();
                Highlight highlight = Highlight.f;
                return Highlight.a(highlight, highlight.a / 1.5f, highlight.b / 1.5f, progress, 8);
            }
            default: {
                float progress = dampedDragAnimation.b();
                return new InnerShadow(4.0f * progress, progress, 22);
            }
        }
    }
}
