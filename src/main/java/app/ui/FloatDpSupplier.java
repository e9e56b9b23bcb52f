/*
 * Reads the producer's current float on each call and turns it into a value. Mode 0 and the
 * default give a Dp interpolated between 24 and 16, and mode 1 gives a Float of 1.0 or 0.3.
 */
package app.ui;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

public final class FloatDpSupplier implements Function0 {
    public final int mode;
    public final FloatProducer producer;

    public FloatDpSupplier(FloatProducer producer, int mode) {
        this.mode = mode;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        FloatProducer producer = this.producer;
        switch (mode) {
            case 0:
                // lerp(24, 16, t) gives 24 at t = 0, 16 at t = 1 and 20 at t = 0.5.
                return new Dp(MathHelpersKt.lerp(24.0f, 16.0f, producer.invoke()));
            case 1:
                // Only values of at least 1.0 give 1.0. For example, 0.99 gives 0.3.
                return Float.valueOf(producer.invoke() >= 1.0f ? 1.0f : 0.3f);
            default:
                return new Dp(MathHelpersKt.lerp(24.0f, 16.0f, producer.invoke()));
        }
    }
}
