/*
 * Supplies a value built from a stored source and a packed long size, with kind fixed by the
 * constructor used. Kind 0 casts the Brush source to ShaderBrush and returns its b result for
 * size. Kind 1 reads a Dp from the State source and returns a new Dp.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;

public final class SizedBrushSupplier implements Function0 {
    public final int kind;
    public final Object source;
    public final long size;

    @Override
    public final Object invoke() {
        float value;
        switch (this.kind) {
            case 0: {
                Brush brush = (Brush)this.source;
                int paintFlag = AndroidTextPaint.j;
                // Kind 0 needs a ShaderBrush; any other Brush subtype throws ClassCastException.
                return ((ShaderBrush)brush).b(this.size);
            }
            default: 
        }
        Dp dp = (Dp)((State)this.source).getValue();
        // When Dp.a of the state value and 0 is false, the result is that value minus
        // DpSize.c(size). Otherwise it is a fixed 32. For example, 100 and a c of 40 give 60.
        if (!Dp.a(dp.c, 0.0f)) {
            dp = (Dp)((State)this.source).getValue();
            value = dp.c - DpSize.c(this.size);
        } else {
            value = 32.0f;
        }
        return new Dp(value);
    }

    public SizedBrushSupplier(long size, MutableState source) {
        this.kind = 1;
        this.size = size;
        this.source = source;
    }

    public SizedBrushSupplier(Brush source, long size) {
        this.kind = 0;
        this.source = source;
        this.size = size;
    }
}
