/*
 * Given a ratio and a tone, returns DynamicColor.b of the tone with a second argument of at least
 * 7.0. When the scheme yields a DynamicColor whose b gives a non-null result for the scheme, that
 * argument is exactly 7.0. Otherwise it is the larger of 7.0 and the ratio, so 4.5 gives 7.0 and
 * 10.0 gives 10.0.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class ContrastLevelFunction implements BiFunction {
    public final Function colorSource;
    public final DynamicScheme scheme;

    public ContrastLevelFunction(final Function colorSource, final DynamicScheme scheme) {
        this.colorSource = colorSource;
        this.scheme = scheme;
    }

    @Override
    public final Object apply(final Object first, final Object second) {
        final Double ratio = (Double) first;
        final Double tone = (Double) second;
        if (this.colorSource != null) {
            // colorSource.apply runs up to three times in one call, once for each check.
            if (this.colorSource.apply(this.scheme) != null
                    && ((DynamicColor) this.colorSource.apply(this.scheme)).b != null
                    && ((DynamicColor) this.colorSource.apply(this.scheme)).b.apply(this.scheme) != null) {
                return DynamicColor.b(tone, 7.0);
            }
        }
        // ratio is unboxed only here, so a null first argument throws on this path alone.
        return DynamicColor.b(tone, Math.max(7.0, ratio.doubleValue()));
    }
}
