/*
 * Supplies the per-color rules of a dynamic color scheme as Function1 objects. kind picks one
 * rule, which receives a DynamicScheme and returns a ContrastCurve, a double, a field of the
 * scheme, or a value from the 2025 color spec. Every case casts the argument to DynamicScheme, so
 * an argument of another type fails with ClassCastException even where the scheme is not read. Any
 * kind without its own case falls to the default curve.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2021;
import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.ContrastCurve;
import com.materialkolor.dynamiccolor.DynamicColor;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class DynamicSchemeSpec implements Function1 {

    public final int kind;

    public DynamicSchemeSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object paramScheme) {
        // The spec is read from MaterialDynamicColors.a on every call, including in cases that
        // never use it.
        ColorSpec2025 spec = MaterialDynamicColors.a;
        switch (this.kind) {

            // The four arguments are the contrast ratios for the curve's four contrast levels,
            // lowest first; 3 up to 11 is the lower of the two curves used here.
            case  1: { // ContrastCurve(3,4.5,7,11)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(3, 4.5, 7, 11);
            }
            case  10: { // ContrastCurve(3,4.5,7,11)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(3, 4.5, 7, 11);
            }
            case  6: { // ContrastCurve(3,4.5,7,11)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(3, 4.5, 7, 11);
            }
            case  23: { // ContrastCurve(3,4.5,7,11)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(3, 4.5, 7, 11);
            }
            case  16: { // ContrastCurve(4.5,7,11,21)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(4.5, 7, 11, 21);
            }
            case  20: { // ContrastCurve(4.5,7,11,21)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(4.5, 7, 11, 21);
            }

            // A three-way choice. MONOCHROME gives 0 when dark and 100 when light. Otherwise, if
            // ColorSpec2021.n returns false for the scheme, the result is 90 when dark and 30 when
            // light. Only when it returns true does the result come from DynamicColor.Companion.a,
            // which is given 4.5 and the value that the c function of spec.z() yields for this
            // scheme.
            case  4: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                boolean isDark = scheme.c;
                if (scheme.b == Variant.MONOCHROME) {
                    return isDark ? 0.0 : 100.0;
                } else if (!ColorSpec2021.n(scheme)) {
                    return isDark ? 90.0 : 30.0;
                } else {
                    double d = ((Number) spec.z().c.invoke(scheme)).doubleValue();
                    return DynamicColor.Companion.a(d, 4.5);
                }
            }

            case  28: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.q();
            }

            case  19: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.y();
            }

            case  24: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.h.c.d;
            }

            case  25: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.e;
            }

            // Kinds 3, 11 and 17 all return the scheme's g field, and kinds 0 and 15 both return
            // spec.A(), so each of those groups gives the same result.
            case  11: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.g;
            }

            case  13: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.h;
            }

            case  27: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.r();
            }

            case  7: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.k;
            }

            case  26: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                // The same rule as kind 12: 100 for MONOCHROME and 10 for every other variant.
                return scheme.b == Variant.MONOCHROME ? 100.0 : 10.0;
            }

            case  2: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                // Depends only on the dark flag c: dark gives 30 and light gives 90.
                return scheme.c ? 30.0 : 90.0;
            }

            case  22: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                // Dark gives 80 and light gives 30, whatever the variant.
                return scheme.c ? 80.0 : 30.0;
            }

            case  8: { // 90 when dark; 10 in MONOCHROME, else 30, when light
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                boolean isMonochrome;
                if (scheme.b == Variant.MONOCHROME) {
                    isMonochrome = true;
                } else isMonochrome = false;
                boolean isDark = scheme.c;
                if (isMonochrome) {
                    return isDark ? 90.0 : 10.0;
                } else {
                    return isDark ? 90.0 : 30.0;
                }
            }

            // Example: a light scheme that is not MONOCHROME gets 100 and a dark one gets 20;
            // MONOCHROME gives 10 when dark and 90 when light.
            case  18: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                boolean isMonochrome;
                if (scheme.b == Variant.MONOCHROME) {
                    isMonochrome = true;
                } else isMonochrome = false;
                boolean isDark = scheme.c;
                if (isMonochrome) {
                    return isDark ? 10.0 : 90.0;
                } else {
                    return isDark ? 20.0 : 100.0;
                }
            }

            case  12: { // 10 (100 in MONOCHROME)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.b == Variant.MONOCHROME ? 100.0 : 10.0;
            }

            case  3: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.g;
            }

            case  0: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.A();
            }

            case  5: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.z();
            }

            case  9: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.k();
            }

            case  14: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.B();
            }

            case  15: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return spec.A();
            }

            case  17: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.g;
            }

            case  21: {
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return scheme.i;
            }

            // Kinds 16 and 20, and any kind without its own case, share this stricter curve, with
            // ratios from 4.5 up to 21.
            default: { // ContrastCurve(4.5,7,11,21)
                DynamicScheme scheme = (DynamicScheme) paramScheme;
                return new ContrastCurve(4.5, 7, 11, 21);
            }
        }
    }
}
