/*
 * Maps an int exponent to base raised to that power, computed as a double by Math.pow and cast to
 * long.
 */
package app.ui;

import java.util.function.IntToLongFunction;

import org.apache.commons.compress.harmony.pack200.BHSDCodec;

public final class PowerFunction implements IntToLongFunction {
    public final int base;

    public PowerFunction(int base) {
        this.base = base;
    }

    @Override
    public final long applyAsLong(int exponent) {
        int codecField = BHSDCodec.g;
        // Base 2 and exponent 10 give 1024. Results above the long range saturate at
        // Long.MAX_VALUE, and negative exponents give fractions that truncate toward 0.
        return (long) Math.pow(this.base, exponent);
    }
}
