/*
 * Builds a Material DynamicColor for a given scheme from three captured functions, with mode
 * choosing the helpers passed to DynamicColor.a. Mode 0 pairs a mode-1 DynamicColorValueFunction
 * with a ContrastToneFunction and SchemeColorMapper(3). Every other mode pairs a mode-0 value
 * function with a ContrastLevelFunction and passes null as the last argument.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorFactory implements Function {
    public final int mode;
    public final Function first;
    public final Function second;
    public final Function third;

    public DynamicColorFactory(Function first, Function second, Function third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColorValueFunction valueFunction = new DynamicColorValueFunction(scheme, 1);
                ContrastToneFunction toneFunction = new ContrastToneFunction(this.first, scheme, this.second);
                // SchemeColorMapper mode 3 only casts its input to Double and returns it
                // unchanged.
                SchemeColorMapper mapper = new SchemeColorMapper(3);
                return DynamicColor.a(scheme, this.first, valueFunction, toneFunction, this.second, this.third, null, mapper);
            default:
                DynamicScheme scheme2 = (DynamicScheme) obj;
                DynamicColorValueFunction valueFunction2 = new DynamicColorValueFunction(scheme2, 0);
                return DynamicColor.a(scheme2, this.first, valueFunction2, new ContrastLevelFunction(this.second, scheme2), this.second, this.third, null, null);
        }
    }
}
