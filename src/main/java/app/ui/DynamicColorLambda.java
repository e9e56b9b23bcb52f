/*
 * Supplies java.util.function.Function bodies selected by kind. Only kinds 5 and 15 build a value:
 * each returns DynamicColor.c, given two other lambdas and two nulls. Every other kind ignores its
 * argument and either returns null or executes throw null, which raises a NullPointerException.
 * Both constructors keep only kind, so the MaterialDynamicColors argument does not affect any
 * result.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorLambda implements Function {
    // Selects which entry is produced; most entries return null or throw.
    public final int kind;

    public DynamicColorLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                throw null;
            case 3:
                return null;
            case 4:
                throw null;
            case 5:
                // Kind 5 pairs ColorPaletteLambda kinds 28 and 29, while kind 15 uses
                // ColorToneLambda kinds 27 and 29; both pass the same two trailing nulls.
                return DynamicColor.c(new ColorPaletteLambda(28), new ColorPaletteLambda(29), null, null);
            case 6:
                return null;
            case 7:
                throw null;
            case 8:
                return null;
            case 9:
                throw null;
            case 10:
                return null;
            case 11:
                throw null;
            case 12:
                throw null;
            case 13:
                return null;
            case 14:
                throw null;
            case 15:
                return DynamicColor.c(new ColorToneLambda(27), new ColorToneLambda(29), null, null);
            case 16:
                return null;
            case 17:
                throw null;
            case 18:
                return null;
            case 19:
                throw null;
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                throw null;
            case 23:
                return null;
            case 24:
                throw null;
            case 25:
                return null;
            case 26:
                throw null;
            case 27:
                return null;
            case 28:
                throw null;
            // Kinds above 28 or below 0 land here and return null.
            default:
                return null;
        }
    }

    public DynamicColorLambda(MaterialDynamicColors colors, int i) {
        this.kind = i;
    }
}
