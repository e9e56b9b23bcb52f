/*
 * Supplies a Float from the Density's y1 method, with an argument chosen by mode: 125 for mode 0
 * and 0 for every other mode.
 */
package app.ui;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityDpSupplier implements Function0 {
    public final Density density;
    public final int mode;

    public DensityDpSupplier(Density density, int mode) {
        this.mode = mode;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 1 and the default give the same result. Each call reads the stored Density again
        // instead of caching a value.
        switch (this.mode) {
            case 1:
                return Float.valueOf(this.density.y1(0));
            case 0:
                Object ignored = AnchoredDraggableKt.a;
                return Float.valueOf(this.density.y1(125));
            default:
                return Float.valueOf(this.density.y1(0));
        }
    }
}
