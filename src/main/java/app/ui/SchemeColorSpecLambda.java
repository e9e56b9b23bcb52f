/*
 * Maps a DynamicScheme to one scheme-dependent value chosen by the kind fixed at construction: a
 * field of the scheme, a value from the shared ColorSpec2025 instance in MaterialDynamicColors.a,
 * or a number picked by platform, variant and the boolean c. Several kinds give the same result:
 * 0, 3, 14 and 27 return Companion.a(6.0) on PHONE and Companion.a(7.0) otherwise; 1, 4, 12 and 21
 * return e; 7, 11 and 17 return g; 8 and 28 return h. The result type differs by kind, so each
 * caller must cast to what its own kind returns.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class SchemeColorSpecLambda implements Function1 {
    /**
     * Any value outside 0 to 28, negatives included, takes the default branch and yields f, as
     * kinds 20 and 23 do.
     */
    public final int kind;

    public SchemeColorSpecLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scheme) {
        double result;
        int kind = this.kind;
        ColorSpec2025 colorSpec2025 = MaterialDynamicColors.a;
        // The cast runs before the switch, so every kind throws ClassCastException for an argument
        // that is not a DynamicScheme; each branch then null-checks it with getClass.
        DynamicScheme schemeInstance = (DynamicScheme) scheme;
        switch (kind) {
            case 0: {
                schemeInstance.getClass();
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0) : ColorSpec2025.Companion.a(7.0);
            }
            case 1: {
                schemeInstance.getClass();
                return schemeInstance.e;
            }
            case 2: {
                schemeInstance.getClass();
                return colorSpec2025.p();
            }
            case 3: {
                schemeInstance.getClass();
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0) : ColorSpec2025.Companion.a(7.0);
            }
            case 4: {
                schemeInstance.getClass();
                return schemeInstance.e;
            }
            case 5: {
                schemeInstance.getClass();
                return colorSpec2025.r();
            }
            case 6: {
                schemeInstance.getClass();
                // Kind 6 ignores the platform and always yields Companion.a(4.5), just as kind 22
                // always yields Companion.a(7.0).
                return ColorSpec2025.Companion.a(4.5);
            }
            case 7: {
                schemeInstance.getClass();
                return schemeInstance.g;
            }
            case 8: {
                schemeInstance.getClass();
                return schemeInstance.h;
            }
            case 9: {
                schemeInstance.getClass();
                // Returns a boxed Double factor of 1.0 unless the platform is PHONE and the
                // variant is NEUTRAL, TONAL_SPOT or EXPRESSIVE. Example: PHONE with EXPRESSIVE,
                // h.c.b() true and c true gives 3.0, and the same with c false gives 2.3; when
                // h.c.b() is false, c is not read and the result is 1.6.
                DynamicScheme.Platform platform = schemeInstance.j;
                DynamicScheme.Platform phone = DynamicScheme.Platform.PHONE;
                Double factor = 1.0;
                if (platform == phone) {
                    Variant v = schemeInstance.b;
                    if (v == Variant.NEUTRAL) {
                        factor = 2.2;
                    } else if (v == Variant.TONAL_SPOT) {
                        factor = 1.7;
                    } else if (v == Variant.EXPRESSIVE) {
                        if (!schemeInstance.h.c.b()) {
                            factor = 1.6;
                        } else if (schemeInstance.c) {
                            factor = 3.0;
                        } else {
                            factor = 2.3;
                        }
                    }
                }
                return factor;
            }
            case 10: {
                schemeInstance.getClass();
                // Only PHONE reads c: true gives Companion.a(6.0) and false gives
                // Companion.a(4.5); every other platform gives Companion.a(7.0).
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? (schemeInstance.c ? ColorSpec2025.Companion.a(6.0) : ColorSpec2025.Companion.a(4.5)) : ColorSpec2025.Companion.a(7.0);
            }
            case 11: {
                schemeInstance.getClass();
                return schemeInstance.g;
            }
            case 12: {
                schemeInstance.getClass();
                return schemeInstance.e;
            }
            case 13: {
                schemeInstance.getClass();
                // Picks between two ColorSpec2025 getters by platform, o on PHONE and G elsewhere;
                // kind 26 does the same with j and C.
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? colorSpec2025.o() : colorSpec2025.G();
            }
            case 14: {
                schemeInstance.getClass();
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0) : ColorSpec2025.Companion.a(7.0);
            }
            case 15: {
                schemeInstance.getClass();
                return colorSpec2025.B();
            }
            case 16: {
                schemeInstance.getClass();
                // A WATCH scheme returns 100.0 without calling E; any other platform gets
                // E().a(scheme), boxed on return.
                if (schemeInstance.j == DynamicScheme.Platform.WATCH) {
                    result = 100.0;
                } else {
                    result = colorSpec2025.E().a(schemeInstance);
                }
                return result;
            }
            case 17: {
                schemeInstance.getClass();
                return schemeInstance.g;
            }
            case 18: {
                schemeInstance.getClass();
                // Every branch calls Companion.f with palette g, 0.0 and a third number set by
                // platform, variant, g.c.a() and c. Example: WATCH with TONAL_SPOT gives 90 and
                // any other WATCH gives 100; off WATCH, a variant other than EXPRESSIVE or VIBRANT
                // gives 98 when c is true and 100 when false; EXPRESSIVE or VIBRANT gives 88 when
                // g.c.a() is true, otherwise 98 or 100 by c.
                TonalPalette tonalPalette = schemeInstance.g;
                boolean isDark = schemeInstance.c;
                DynamicScheme.Platform platform = schemeInstance.j;
                DynamicScheme.Platform watch = DynamicScheme.Platform.WATCH;
                Variant variant = schemeInstance.b;
                return platform == watch ?
                        variant == Variant.TONAL_SPOT ? ColorSpec2025.Companion.f(tonalPalette, 0.0, 90.0) :
                        ColorSpec2025.Companion.f(tonalPalette, 0.0, 100.0) :
                        variant != Variant.EXPRESSIVE && variant != Variant.VIBRANT ?
                                isDark ? ColorSpec2025.Companion.f(tonalPalette, 0.0, 98.0) :
                                        ColorSpec2025.Companion.f(tonalPalette, 0.0, 100.0) :
                                tonalPalette.c.a() ? ColorSpec2025.Companion.f(tonalPalette, 0.0, 88) :
                                        isDark ? ColorSpec2025.Companion.f(tonalPalette, 0.0, 98) :
                                                ColorSpec2025.Companion.f(tonalPalette, 0.0, 100);
            }
            case 19: {
                schemeInstance.getClass();
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(4.5) : ColorSpec2025.Companion.a(7.0);
            }
            case 20: {
                schemeInstance.getClass();
                return schemeInstance.f;
            }
            case 21: {
                schemeInstance.getClass();
                return schemeInstance.e;
            }
            case 22: {
                schemeInstance.getClass();
                return ColorSpec2025.Companion.a(7.0);
            }
            case 23: {
                schemeInstance.getClass();
                return schemeInstance.f;
            }
            case 24: {
                schemeInstance.getClass();
                // The only kind that can return null: just a PHONE scheme with d above 0.0 gets
                // Companion.a(1.5), so d of exactly 0.0 or any other platform yields null and
                // callers must handle it.
                return (schemeInstance.j == DynamicScheme.Platform.PHONE && schemeInstance.d > 0.0) ? ColorSpec2025.Companion.a(1.5) : null;
            }
            case 25: {
                schemeInstance.getClass();
                // Kind 25 is the only one that reads k.
                return schemeInstance.k;
            }
            case 26: {
                schemeInstance.getClass();
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? colorSpec2025.j() : colorSpec2025.C();
            }
            case 27: {
                schemeInstance.getClass();
                return schemeInstance.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0) : ColorSpec2025.Companion.a(7.0);
            }
            case 28: {
                schemeInstance.getClass();
                return schemeInstance.h;
            }
            default: {
                schemeInstance.getClass();
                return schemeInstance.f;
            }
        }
    }
}
