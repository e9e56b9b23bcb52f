/*
 * Picks a tone from a contrast level and a background tone. It starts from the tone that
 * foregroundTone gives for the stored scheme, and otherwise asks DynamicColor.b for a tone at a
 * fixed ratio or at the given one.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class ContrastToneFunction implements BiFunction {
    public final Function foregroundTone;
    public final DynamicScheme scheme;
    public final Function backgroundColor;

    public ContrastToneFunction(Function foregroundTone, DynamicScheme scheme, Function backgroundColor) {
        this.foregroundTone = foregroundTone;
        this.scheme = scheme;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object apply(Object contrast, Object tone) {
        Double ratio = (Double) contrast;
        Double bgTone = (Double) tone;
        double doubleValue = ((Double) this.foregroundTone.apply(this.scheme)).doubleValue();
        // Contrast 7.0 or more uses ratio 4.5, and contrast from 3.0 up to 7.0 uses 3.0; for
        // example, 5.0 falls into the second band.
        if (ratio.doubleValue() >= 7.0d) {
            doubleValue = DynamicColor.b(bgTone, 4.5d);
        } else if (ratio.doubleValue() >= 3.0d) {
            doubleValue = DynamicColor.b(bgTone, 3.0d);
        } else {
            Function backgroundColor = this.backgroundColor;
            // Below 3.0, the contrast itself becomes the ratio only if every link from
            // backgroundColor through its b function yields non-null for the scheme; any null
            // keeps the foreground tone.
            if (backgroundColor != null && backgroundColor.apply(this.scheme) != null
                    && ((DynamicColor) backgroundColor.apply(this.scheme)).b != null
                    && ((DynamicColor) backgroundColor.apply(this.scheme)).b.apply(this.scheme) != null) {
                doubleValue = DynamicColor.b(bgTone, ratio.doubleValue());
            }
        }
        return Double.valueOf(doubleValue);
    }
}
