/*
 * Wraps an Rgb as a DoubleFunction. Mode 0 clamps the output of k into [e, f], and any other mode
 * clamps the input into [e, f] before applying n.
 */
package app.ui;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbDoubleFunction implements DoubleFunction {
    public final int mode;
    public final Rgb rgb;

    public RgbDoubleFunction(Rgb rgb, int i) {
        this.mode = i;
        this.rgb = rgb;
    }

    @Override
    public final double invoke(double d) {
        switch (mode) {
            case 0:
                return RangesKt.coerceIn(this.rgb.k.invoke(d), this.rgb.e, this.rgb.f);
            default:
                Rgb rgb = this.rgb;
                // Example with e = 0 and f = 1: an input of 1.5 reaches n as 1.0, and -0.2 reaches
                // it as 0.0.
                return rgb.n.invoke(RangesKt.coerceIn(d, rgb.e, rgb.f));
        }
    }
}
