/*
 * Supplies animated values from a DampedDragAnimation, one formula per kind. Kind 0 unwraps a
 * float from the animation's l. The other kinds build shadows, highlights or a scale factor from
 * the progress returned by b(). Several kinds share a formula: 2 and 4, 6 and 8, and 7 with the
 * default.
 */
package app.ui;

import androidx.compose.ui.util.MathHelpersKt;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;
import com.kyant.backdrop.highlight.Highlight;
import com.kyant.backdrop.shadow.InnerShadow;
import com.kyant.backdrop.shadow.Shadow;

import kotlin.jvm.functions.Function0;

public final class DragAnimationValues implements Function0 {
    public final int kind;
    public final DampedDragAnimation animation;

    public DragAnimationValues(DampedDragAnimation dampedDragAnimation, int i) {
        this.kind = i;
        this.animation = dampedDragAnimation;
    }

    @Override
    public final Object invoke() {
        DampedDragAnimation animation = this.animation;
        switch (this.kind) {
            case 0:
                // d() on l must return a Number, otherwise the cast fails.
                return ((Number) animation.l.d()).floatValue();
            case 1: {
                float progress = animation.b();
                // The first argument scales with progress, so progress 0.5 gives 4.
                return new InnerShadow(8f * progress, progress, 22);
            }
            case 2: {
                float progress = animation.b();
                return Highlight.a(Highlight.e, 0f, 0f, progress, 11);
            }
            case 3:
                // Passes 1.0, 1.2 and the progress to MathHelpersKt.b.
                return MathHelpersKt.b(1.0f, 1.2f, animation.b());
            case 4: {
                float progress = animation.b();
                return Highlight.a(Highlight.e, 0f, 0f, progress, 11);
            }
            case 5: {
                float progress = animation.b();
                return new Shadow(0L, progress, 23);
            }
            case 6: {
                float progress = animation.b();
                Highlight highlight = Highlight.f;
                // Starts from Highlight.f with its a and b each divided by 1.5, so an a of 3
                // becomes 2.
                return Highlight.a(highlight, highlight.a / 1.5f, highlight.b / 1.5f, progress, 8);
            }
            case 7: {
                float progress = animation.b();
                // Same shape as kind 1 with half the factor, so progress 0.5 gives 2.
                return new InnerShadow(4f * progress, progress, 22);
            }
            case 8: {
                float progress = animation.b();
                Highlight highlight = Highlight.f;
                return Highlight.a(highlight, highlight.a / 1.5f, highlight.b / 1.5f, progress, 8);
            }
            default: {
                float progress = animation.b();
                return new InnerShadow(4f * progress, progress, 22);
            }
        }
    }
}
