/*
 * Provides a no-argument callback that sets field i of the captured AnimationState to false and
 * returns Unit. The variant chosen at construction picks a branch, but both branches make the same
 * assignment.
 */
package app.ui;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationResetAction implements Function0 {
    public final int variant;
    public final AnimationState state;

    public AnimationResetAction(int i, AnimationState animationState) {
        this.variant = i;
        this.state = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AnimationState animationState = this.state;
        // Variant 0 and every other value reach identical code, so the result never depends on the
        // variant.
        switch (i) {
            case 0:
                animationState.i = false;
                return unit;
            default:
                animationState.i = false;
                return unit;
        }
    }
}
