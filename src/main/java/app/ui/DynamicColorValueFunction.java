/*
 * Adapts a DynamicColor into a Double for the scheme captured at construction. apply casts its
 * argument to DynamicColor and applies one of that color's two function fields to the stored
 * scheme.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorValueFunction implements Function {
    public final DynamicScheme scheme;
    public final int id;

    public DynamicColorValueFunction(DynamicScheme dynamicScheme, int i) {
        this.id = i;
        this.scheme = dynamicScheme;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int id = this.id;
        DynamicColor dynamicColor = (DynamicColor) obj;
        // Only id 0 uses field d. Every other id, including negative ones, falls through to field
        // c. A non-DynamicColor argument throws ClassCastException before the switch.
        switch (id) {
            case 0:
                return (Double) dynamicColor.d.apply(this.scheme);
            default:
                return (Double) dynamicColor.c.apply(this.scheme);
        }
    }
}
