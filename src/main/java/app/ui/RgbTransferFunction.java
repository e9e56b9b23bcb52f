/*
 * A DoubleFunction over one Rgb instance: kind 0 applies rgb.k and clamps the result into the
 * range rgb.e to rgb.f, while any other kind clamps the input into that range first and then
 * applies rgb.n.
 */
package app.ui;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.kind = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double h(double d) {
        int i = this.kind;
        Rgb rgb = this.rgb;
        switch (i) {
            case 0:
                // Example with e = 0 and f = 1: if k yields 1.2, the method returns 1.0.
                return RangesKt.coerceIn(rgb.k.h(d), rgb.e, rgb.f);
            default:
                // Here the clamp comes first, so an input of -0.5 with e = 0 reaches n as 0.
                return rgb.n.h(RangesKt.coerceIn(d, rgb.e, rgb.f));
        }
    }
}
