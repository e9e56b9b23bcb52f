/*
 * Produces a font weight from a boolean flag, either through MainScreenKt.fromFlag or by picking
 * between two FontWeight constants.
 */
package app.ui;

import androidx.compose.ui.text.font.FontWeight;

import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;

public final class FontWeightSupplier implements Function0 {
    public final int variant;
    public final boolean bold;

    public FontWeightSupplier(int i, boolean z) {
        this.variant = i;
        this.bold = z;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        boolean z = this.bold;
        switch (i) {
            case 0:
                return MainScreenKt.fromFlag(z);
            // Every variant other than 0 ends here: true yields FontWeight.j and false yields
            // FontWeight.h.
            default:
                return z ? FontWeight.j : FontWeight.h;
        }
    }
}
