/*
 * Builds magnifier modifiers and reports their size back in pixels. Kinds 0 and 2 wrap the
 * incoming Function0 in a FunctionAdapter and pass it, together with a new kind 1 or kind 3
 * MagnifierLambda, to Magnifier_androidKt.b. The nested instance shares this instance's density
 * and sizeState, so its size callback writes into the state the caller holds.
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

public final class MagnifierLambda implements Function1 {
    public final int kind;
    public final Density density;
    public final MutableState sizeState;

    public MagnifierLambda(Density density, MutableState mutableState, int i) {
        this.kind = i;
        this.density = density;
        this.sizeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;

        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sizeState;
        Density density = this.density;
        switch (i) {
            case 0:
                return Magnifier_androidKt.b(new FunctionAdapter((Function0) obj, 3), new MagnifierLambda(density, mutableState, 1), PlatformMagnifierFactory.Companion.a());
            case 1:
                // Each dimension of the DpSize goes through density.L1, and the results are packed
                // into one IntSize long with width in the high 32 bits and height in the low 32
                // bits.
                long size = ((DpSize) obj).a;
                int widthPx = density.L1(DpSize.c(size));
                long heightPx = density.L1(DpSize.b(size));
                // The mask keeps a negative height from sign-extending into the width bits; for
                // example, width 100 and height 50 pack to (100 << 32) | 50.
                mutableState.setValue(new IntSize((heightPx & 4294967295L) | ((long) widthPx << 32)));
                return unit;
            case 2:
                // Same as kind 0, except for adapter kind 5 and a nested kind 3 callback, whose
                // body matches kind 1.
                return Magnifier_androidKt.b(new FunctionAdapter((Function0) obj, 5), new MagnifierLambda(density, mutableState, 3), PlatformMagnifierFactory.Companion.a());
            default:
                long dpSize = ((DpSize) obj).a;
                int widthInPx = density.L1(DpSize.c(dpSize));
                long heightInPx = density.L1(DpSize.b(dpSize));
                mutableState.setValue(new IntSize((heightInPx & 4294967295L) | ((long) widthInPx << 32)));
                return unit;
        }
    }
}
