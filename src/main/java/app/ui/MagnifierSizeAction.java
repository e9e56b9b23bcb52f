/*
 * Magnifier helper keyed by variant, sharing one density and one size state. Variants 0 and 2 take
 * a Function0 and build a magnifier through Magnifier_androidKt.b. That call receives a
 * GestureLambda, a new MagnifierSizeAction of variant 1 or 3 on the same density and state, and
 * the current platform's magnifier factory. Every other variant takes a DpSize, converts it, and
 * writes it into the state as an IntSize, so variant 0 pairs with 1 and variant 2 pairs with 3.
 */
package app.ui;

import androidx.compose.foundation.Magnifier_androidKt;
import androidx.compose.foundation.PlatformMagnifierFactory;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierSizeAction
implements Function1 {
    public final int variant;
    public final Density density;
    public final MutableState sizeState;

    public MagnifierSizeAction(Density density, MutableState state, int variant) {
        this.variant = variant;
        this.density = density;
        this.sizeState = state;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState sizeState = this.sizeState;
        Density density = this.density;
        switch (variant) {
            default: {
                DpSize dpSize = (DpSize)object;
                int width = density.L1(DpSize.c(dpSize.a));
                // The value from DpSize.c becomes the high 32 bits and the one from DpSize.b the
                // low 32 bits. For example, 100 and 40 pack to 0x0000006400000028. The mask stops
                // a negative low value from sign-extending over the high half.
                long packedSize = density.L1(DpSize.b(dpSize.a)) & 0xFFFFFFFFL | (long)width << 32;
                sizeState.setValue(new IntSize(packedSize));
                return unit;
            }
            case 0: {
                Function0 function02 = (Function0)object;
                // The nested instance uses variant 1, which lands in the size-writing branch, so
                // magnifier size changes update the same shared state.
                return Magnifier_androidKt.b(new GestureLambda(function02, 2), new MagnifierSizeAction(density, sizeState, 1), PlatformMagnifierFactory.Companion.getForCurrentPlatform());
            }
            case 1: {
                DpSize dpSize = (DpSize)object;
                int width = density.L1(DpSize.c(dpSize.a));
                long packedSize = density.L1(DpSize.b(dpSize.a)) & 0xFFFFFFFFL | (long)width << 32;
                sizeState.setValue(new IntSize(packedSize));
                return unit;
            }
            // Case 2 has no body and exits the switch to build the magnifier with variant 3 for
            // size updates. Variant 3 is handled by the default branch.
            case 2: 
        }
        Function0 function03 = (Function0)object;
        return Magnifier_androidKt.b(new GestureLambda(function03, 4), new MagnifierSizeAction(density, sizeState, 3), PlatformMagnifierFactory.Companion.getForCurrentPlatform());
    }
}
