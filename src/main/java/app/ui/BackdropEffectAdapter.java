/*
 * Wraps one of four MainScreenKt backdrop functions as a one-argument function. The constructor
 * fixes two offsets, a radius and a kind. Each invoke casts its argument to BackdropEffectScope
 * and forwards it, with the stored values, to the function the kind selects. It returns whatever
 * that function returns.
 */
package app.ui;

import com.kyant.backdrop.BackdropEffectScope;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function1;

public final class BackdropEffectAdapter implements Function1 {
    public final int $kind;
    public final float $offsetX;
    public final float $offsetY;
    public final float $radius;

    /**
     * Arguments arrive as offsetX, offsetY, radius, kind, which differs from the field order, so a
     * caller that swaps the floats silently changes the effect.
     */
    public BackdropEffectAdapter(float f, float f2, float f3, int i) {
        this.$kind = i;
        this.$offsetX = f;
        this.$offsetY = f2;
        this.$radius = f3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object backdropScope) {
        // Kinds 0, 1 and 2 each pick their own function; any other value, such as 3 or -1, falls
        // to applyMineBackdropEffect.
        switch (this.$kind) {
            case 0:
                float radius = this.$radius;
                // An argument that is not a BackdropEffectScope fails here with
                // ClassCastException, the same in every branch.
                BackdropEffectScope backdropScope2 = (BackdropEffectScope) backdropScope;
                return MainScreenKt.applyPlatformStatsBackdrop(this.$offsetX, this.$offsetY, radius, backdropScope2);
            case 1:
                float radius2 = this.$radius;
                BackdropEffectScope backdropScope3 = (BackdropEffectScope) backdropScope;
                return MainScreenKt.quickServicesEffect(this.$offsetX, this.$offsetY, radius2, backdropScope3);
            case 2:
                float radius3 = this.$radius;
                BackdropEffectScope backdropScope4 = (BackdropEffectScope) backdropScope;
                return MainScreenKt.applyCategoryCardBackdrop(this.$offsetX, this.$offsetY, radius3, backdropScope4);
            default:
                float radius4 = this.$radius;
                BackdropEffectScope backdropScope5 = (BackdropEffectScope) backdropScope;
                return MainScreenKt.applyMineBackdropEffect(this.$offsetX, this.$offsetY, radius4, backdropScope5);
        }
    }
}
