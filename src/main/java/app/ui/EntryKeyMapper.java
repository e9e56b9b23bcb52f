/*
 * Maps an input to a constant or a key as a java.util.function.Function, with kind choosing the
 * mode. Kinds 0 and 1 apply the stored function to a DynamicScheme and throw if the result is null
 * or not a TonalPalette; otherwise they return 0.0. Any other kind ignores its argument and
 * returns the stored Map.Entry's key as a String.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.Map;
import java.util.function.Function;

public final class EntryKeyMapper implements Function {
    public final int kind;
    public final Object source;

    public EntryKeyMapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ((TonalPalette) ((Function) source).apply((DynamicScheme) obj)).getClass();
                return Double.valueOf(0.0d);
            case 1:
                ((TonalPalette) ((Function) source).apply((DynamicScheme) obj)).getClass();
                return Double.valueOf(0.0d);
            default:
                return (String) ((Map.Entry) source).getKey();
        }
    }
}
