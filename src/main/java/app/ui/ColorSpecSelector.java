/*
 * Computes one value from a DynamicScheme, and the mode fixed at construction picks the rule.
 * Cases 0 to 28 each have their own branch, and any other mode uses the default branch. A branch
 * returns one of three things: a field of the scheme, a Double chosen from constants, or a result
 * from MaterialDynamicColors or ColorSpec2025.Companion. Most rules branch on the scheme's
 * platform field j, its Variant field b and its boolean c. There is no state between calls, so one
 * instance can be reused across schemes.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class ColorSpecSelector implements Function1 {
    /**
     * Read on every invoke call and never changed. A negative value, or any value above 28, goes
     * to the default branch.
     */
    public final int mode;

    public ColorSpecSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object input) {
        // Only case 17 assigns this; its double is boxed to Double when returned.
        double tone;
        switch (this.mode) {
            case 0: {
                DynamicScheme scheme = (DynamicScheme) input;
                // Calling getClass() on a null scheme throws NullPointerException, so a null input
                // fails here. Each branch makes the same check before it reads any field.
                scheme.getClass();
                // Any platform other than PHONE returns 1.0, whatever the variant.
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    Variant variant = scheme.b;
                    // The nested ternary picks by variant. NEUTRAL gives 2.2, TONAL_SPOT 1.7,
                    // VIBRANT 1.29, and any other variant 1.0. EXPRESSIVE gives 3.0 when h.c.b()
                    // and c are both true, 2.3 when only h.c.b() is true, and 1.6 when h.c.b() is
                    // false.
                    return Double.valueOf(variant == Variant.NEUTRAL ? 2.2d : variant == Variant.TONAL_SPOT ? 1.7d : variant == Variant.EXPRESSIVE ? scheme.h.c.b() ? scheme.c ? 3.0d : 2.3d : 1.6d : variant == Variant.VIBRANT ? 1.29d : 1.0d);
                }
                return Double.valueOf(1.0d);
            }
            case 1: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    // On PHONE the flag c chooses w() over x(). Other platforms always get J().
                    return scheme.c ? MaterialDynamicColors.a.w() : MaterialDynamicColors.a.x();
                }
                return MaterialDynamicColors.a.J();
            }
            case 2: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    // Both paths call the same factory, and only the argument differs: 1.5 on
                    // PHONE and 3.0 elsewhere.
                    return ColorSpec2025.Companion.a(1.5d);
                }
                return ColorSpec2025.Companion.a(3.0d);
            }
            case 3: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Returns the h field itself. Cases 6, 9, 13, 16, 20, 23 and 25 likewise return
                // fields g, f, f, g, e, k and e unchanged.
                return scheme.h;
            }
            case 4: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // The checks run in order. A set c gives 18 before the palette is looked at. After
                // that, h.c.b() gives 99, VIBRANT gives 97 and any other variant gives 98. For
                // example, c false, b() false and TONAL_SPOT give 98.
                if (scheme.c) {
                    return Double.valueOf(18.0d);
                }
                if (scheme.h.c.b()) {
                    return Double.valueOf(99.0d);
                }
                return Double.valueOf(scheme.b == Variant.VIBRANT ? 97.0d : 98.0d);
            }
            case 5: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Without c, every variant falls through to 1.0. With c set, NEUTRAL gives 2.5,
                // TONAL_SPOT 1.7, EXPRESSIVE 2.7 or 1.75 by h.c.b(), VIBRANT 1.36, and any other
                // variant still 1.0.
                if (scheme.c) {
                    Variant variant = scheme.b;
                    if (variant == Variant.NEUTRAL) {
                        return Double.valueOf(2.5d);
                    }
                    if (variant == Variant.TONAL_SPOT) {
                        return Double.valueOf(1.7d);
                    }
                    if (variant == Variant.EXPRESSIVE) {
                        return Double.valueOf(scheme.h.c.b() ? 2.7d : 1.75d);
                    }
                    if (variant == Variant.VIBRANT) {
                        return Double.valueOf(1.36d);
                    }
                }
                return Double.valueOf(1.0d);
            }
            case 6: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.g;
            }
            case 7:
                ((DynamicScheme) input).getClass();
                // This branch ignores the scheme's contents but still casts it, so an input that
                // is not a DynamicScheme throws ClassCastException.
                return MaterialDynamicColors.a.B();
            case 8:
                ((DynamicScheme) input).getClass();
                // Cases 8, 15, 19, 22 and 26 all return a(4.5) without reading any scheme field.
                return ColorSpec2025.Companion.a(4.5d);
            case 9: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.f;
            }
            case 10: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    // PHONE gets s() and every other platform gets H().
                    return MaterialDynamicColors.a.s();
                }
                return MaterialDynamicColors.a.H();
            }
            case 11:
                ((DynamicScheme) input).getClass();
                return MaterialDynamicColors.a.v();
            case 12:
                ((DynamicScheme) input).getClass();
                // Always a(7.0), the same value non-PHONE platforms get in cases 18 and 28.
                return ColorSpec2025.Companion.a(7.0d);
            case 13: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.f;
            }
            case 14: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Every variant except NEUTRAL is computed with f on palette f, bounds 0 and 90.
                // NEUTRAL skips the palette and returns the constant 85.
                if (scheme.b != Variant.NEUTRAL) {
                    return ColorSpec2025.Companion.f(scheme.f, 0.0d, 90.0d);
                }
                return Double.valueOf(85.0d);
            }
            case 15:
                ((DynamicScheme) input).getClass();
                return ColorSpec2025.Companion.a(4.5d);
            case 16: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.g;
            }
            case 17: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Only TONAL_SPOT caps the bound at 90. Every other variant, NEUTRAL included,
                // uses 100.
                if (scheme.b == Variant.TONAL_SPOT) {
                    tone = ColorSpec2025.Companion.f(scheme.g, 0.0d, 90.0d);
                } else {
                    tone = ColorSpec2025.Companion.f(scheme.g, 0.0d, 100.0d);
                }
                return tone;
            }
            case 18: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    // PHONE gets a(6.0) and other platforms a(7.0).
                    return ColorSpec2025.Companion.a(6.0d);
                }
                return ColorSpec2025.Companion.a(7.0d);
            }
            case 19:
                ((DynamicScheme) input).getClass();
                return ColorSpec2025.Companion.a(4.5d);
            case 20: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.e;
            }
            case 21: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // NEUTRAL is tested first and returns 85. TONAL_SPOT then uses bound 90 and the
                // rest use 100, the same split as case 17 but on palette e.
                if (scheme.b == Variant.NEUTRAL) {
                    return Double.valueOf(85.0d);
                }
                if (scheme.b == Variant.TONAL_SPOT) {
                    return ColorSpec2025.Companion.f(scheme.e, 0.0d, 90.0d);
                }
                return ColorSpec2025.Companion.f(scheme.e, 0.0d, 100.0d);
            }
            case 22:
                ((DynamicScheme) input).getClass();
                return ColorSpec2025.Companion.a(4.5d);
            case 23: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.k;
            }
            case 24: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Unlike the other palette branches, this one calls g rather than f, with bounds 0
                // and 100 on palette k.
                return ColorSpec2025.Companion.g(scheme.k, 0.0d, 100.0d);
            }
            case 25: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.e;
            }
            case 26:
                ((DynamicScheme) input).getClass();
                return ColorSpec2025.Companion.a(4.5d);
            case 27: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // The palette is read once and shared by all the variant and platform sub-branches
                // below.
                TonalPalette tonalPalette = scheme.e;
                // NEUTRAL returns plain constants. PHONE with c gives 80, PHONE without c gives
                // 40, and any other platform gives 90.
                if (scheme.b == Variant.NEUTRAL) {
                    if (scheme.j == DynamicScheme.Platform.PHONE) {
                        if (scheme.c) {
                            return Double.valueOf(80.0d);
                        }
                        return Double.valueOf(40.0d);
                    }
                    return Double.valueOf(90.0d);
                } else if (scheme.b == Variant.TONAL_SPOT) {
                    // For TONAL_SPOT, a non-PHONE platform uses bound 90. On PHONE, c unset uses
                    // bound 100 and c set returns the constant 80.
                    if (scheme.j != DynamicScheme.Platform.PHONE) {
                        return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 90.0d);
                    }
                    if (!scheme.c) {
                        return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0d);
                    }
                    return Double.valueOf(80.0d);
                } else if (scheme.b == Variant.EXPRESSIVE) {
                    // For EXPRESSIVE on PHONE, c.b() gives bound 25, otherwise c.a() gives 88 and
                    // anything else 98. Off PHONE the bound is 100. The int bounds widen to double
                    // in the call.
                    if (scheme.j == DynamicScheme.Platform.PHONE) {
                        if (tonalPalette.c.b()) {
                            return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 25);
                        }
                        return tonalPalette.c.a() ? ColorSpec2025.Companion.f(tonalPalette, 0.0d, 88) : ColorSpec2025.Companion.f(tonalPalette, 0.0d, 98);
                    }
                    return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0d);
                } else if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return ColorSpec2025.Companion.f(tonalPalette, 0.0d, tonalPalette.c.a() ? 88 : 98);
                } else {
                    return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0d);
                }
            }
            case 28: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    // PHONE gets a(4.5) and any other platform a(7.0).
                    return ColorSpec2025.Companion.a(4.5d);
                }
                return ColorSpec2025.Companion.a(7.0d);
            }
            default: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // WATCH is checked first and returns 30.0 regardless of c. Otherwise a set c calls
                // g on palette k with bounds 30 and 93, and an unset c calls f on k with bounds 0
                // and 90.
                return scheme.j == DynamicScheme.Platform.WATCH ? Double.valueOf(30.0d) : scheme.c ? ColorSpec2025.Companion.g(scheme.k, 30.0d, 93.0d) : ColorSpec2025.Companion.f(scheme.k, 0.0d, 90.0d);
            }
        }
    }
}
