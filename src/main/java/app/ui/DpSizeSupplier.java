/*
 * Divides one of the two WindowSize fields by Density.getDensity() and wraps the result in a Dp.
 * Modes 0 and 2 use field a; mode 1 and the default use field b.
 */
package app.ui;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import top.yukonga.miuix.kmp.extra.SuperDialogDefaults;
import top.yukonga.miuix.kmp.utils.WindowSize;

public final class DpSizeSupplier implements Function0 {
    public final int mode;
    public final WindowSize windowSize;
    public final Density density;

    public DpSizeSupplier(WindowSize windowSize, Density density, int mode) {
        this.mode = mode;
        this.windowSize = windowSize;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Worked example: a of 1080 with a density of 2.75 gives 1080 / 2.75 ≈ 392.7 as
                // the Dp value.
                return new Dp(this.windowSize.a / this.density.getDensity());
            case 1:
                return new Dp(this.windowSize.b / this.density.getDensity());
            // Modes 2 and above repeat the results of modes 0 and 1.
            case 2: {
                int ignored = SuperDialogDefaults.c;
                return new Dp(this.windowSize.a / this.density.getDensity());
            }
            default: {
                int ignored = SuperDialogDefaults.c;
                return new Dp(this.windowSize.b / this.density.getDensity());
            }
        }
    }
}
