/*
 * Power-law curve on doubles. Mode 0 raises the input to 1/exponent and other modes raise it to
 * exponent, so for non-negative inputs the two modes undo each other.
 */
package app.ui;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaFunction implements DoubleFunction {
    public final int mode;
    public final double exponent;

    public GammaFunction(double exponent, int mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double invoke(double d) {
        switch (this.mode) {
            case 0:
                // Negative inputs are clamped to 0 first. For example, exponent 2.2 and d = 0.25
                // give about 0.533.
                return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.exponent);
            default:
                return Math.pow(d < 0.0d ? 0.0d : d, this.exponent);
        }
    }
}
