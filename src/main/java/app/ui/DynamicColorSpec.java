/*
 * Supplies per-scheme values for materialkolor dynamic color definitions as a Function1 over
 * DynamicScheme, with kind choosing which value. A result is one of four things: a TonalPalette
 * field of the scheme (h, k, e, f or g), a Double, an object from a ColorSpec2025.Companion helper
 * or MaterialDynamicColors.a, or null. Most branches split on whether the scheme's platform is
 * PHONE, on its boolean c, and on its Variant. Several kinds share identical bodies, so only the
 * kind number decides which spec a caller gets.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class DynamicColorSpec implements Function1 {
    /**
     * Any value not handled below, including a negative one, falls to the default branch and
     * returns field f.
     */
    public final int kind;

    public DynamicColorSpec(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Assigned only by kind 12.
        Double valueOf;
        switch (this.kind) {
            case 0:
                // Kinds 0, 11, 14 and 16 all return palette h. Likewise, kinds 5, 9 and 27 return
                // e, kinds 21 and 24 return g, and kind 18 and the default return f.
                return ((DynamicScheme) obj).h;
            case 1:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // Kind 1 starts from 98 and narrows. A non-PHONE platform gives 0. On PHONE, c
                // gives 4, otherwise h.c.b() gives 99, otherwise VIBRANT gives 97, and any
                // remaining PHONE scheme keeps 98.
                double d = 98.0d;
                if (dynamicScheme.j == DynamicScheme.Platform.PHONE) {
                    if (dynamicScheme.c) {
                        d = 4.0d;
                    } else if (dynamicScheme.h.c.b()) {
                        d = 99.0d;
                    } else if (dynamicScheme.b == Variant.VIBRANT) {
                        d = 97.0d;
                    }
                } else {
                    d = 0.0d;
                }
                return Double.valueOf(d);
            case 2:
                return ((DynamicScheme) obj).k;
            case 3:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                TonalPalette tonalPalette = dynamicScheme2.k;
                // Three outcomes: PHONE with c calls g with bounds 0 and 98, PHONE without c calls
                // f with 0 and 100, and any other platform calls g with 0 and 100.
                return dynamicScheme2.j == DynamicScheme.Platform.PHONE ? dynamicScheme2.c ? ColorSpec2025.Companion.g(tonalPalette, 0.0d, 98.0d) : ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0d) : ColorSpec2025.Companion.g(tonalPalette, 0.0d, 100.0d);
            case 4:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                // Passes 4.5 on PHONE and 7.0 elsewhere. Kinds 8, 20 and 26 have the same shape,
                // with 6.0 in place of 4.5.
                return dynamicScheme3.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(4.5d) : ColorSpec2025.Companion.a(7.0d);
            case 5:
                return ((DynamicScheme) obj).e;
            case 6:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                return ColorSpec2025.Companion.f(dynamicScheme4.e, 0.0d, 100.0d);
            case 7:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.a.m();
            case 8:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                return dynamicScheme5.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0d) : ColorSpec2025.Companion.a(7.0d);
            case 9:
                return ((DynamicScheme) obj).e;
            case 10:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                DynamicScheme.Platform platform3 = dynamicScheme6.j;
                DynamicScheme.Platform platform4 = DynamicScheme.Platform.PHONE;
                // Returns null unless the platform is PHONE and d is strictly positive, so d equal
                // to 0 also gives null. Kinds 22 and 23 repeat this test.
                if (platform3 == platform4 && dynamicScheme6.d > 0.0d) {
                    return ColorSpec2025.Companion.a(1.5d);
                }
                return null;
            case 11:
                return ((DynamicScheme) obj).h;
            case 12:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                DynamicScheme.Platform platform5 = dynamicScheme7.j;
                DynamicScheme.Platform platform6 = DynamicScheme.Platform.PHONE;
                // On PHONE, kind 12 picks by variant: NEUTRAL gives 2.2 and TONAL_SPOT gives 1.7.
                // EXPRESSIVE gives 3.0 or 2.3 (depending on c) when h.c.b() holds, and 1.6
                // otherwise. Any other variant gives 1.0, and non-PHONE platforms always get 1.0.
                if (platform5 == platform6) {
                    Variant variant = dynamicScheme7.b;
                    Variant variant2 = Variant.NEUTRAL;
                    if (variant == variant2) {
                        valueOf = Double.valueOf(2.2d);
                    } else if (variant == Variant.TONAL_SPOT) {
                        valueOf = Double.valueOf(1.7d);
                    } else if (variant == Variant.EXPRESSIVE) {
                        if (dynamicScheme7.h.c.b()) {
                            valueOf = dynamicScheme7.c ? Double.valueOf(3.0d) : Double.valueOf(2.3d);
                        } else {
                            valueOf = Double.valueOf(1.6d);
                        }
                    } else {
                        valueOf = Double.valueOf(1.0d);
                    }
                } else {
                    valueOf = Double.valueOf(1.0d);
                }
                return valueOf;
            case 13:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                // Kind 13 uses 11 only when c is set and the platform is PHONE; every other
                // combination, including PHONE without c, uses 9.
                if (dynamicScheme8.c) {
                    if (dynamicScheme8.j == DynamicScheme.Platform.PHONE) {
                        return ColorSpec2025.Companion.a(11.0d);
                    }
                }
                return ColorSpec2025.Companion.a(9.0d);
            case 14:
                return ((DynamicScheme) obj).h;
            case 15:
                // Kind 15 returns a plain Double: 0 when c is set, 100 otherwise.
                return Double.valueOf(((DynamicScheme) obj).c ? 0.0d : 100.0d);
            case 16:
                return ((DynamicScheme) obj).h;
            case 17:
                ((DynamicScheme) obj).getClass();
                return ColorSpec2025.Companion.a(7.0d);
            case 18:
                return ((DynamicScheme) obj).f;
            case 19:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.a.t();
            case 20:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                return dynamicScheme9.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0d) : ColorSpec2025.Companion.a(7.0d);
            case 21:
                return ((DynamicScheme) obj).g;
            case 22:
                DynamicScheme dynamicScheme10 = (DynamicScheme) obj;
                DynamicScheme.Platform platform7 = dynamicScheme10.j;
                DynamicScheme.Platform platform8 = DynamicScheme.Platform.PHONE;
                if (platform7 == platform8 && dynamicScheme10.d > 0.0d) {
                    return ColorSpec2025.Companion.a(1.5d);
                }
                return null;
            case 23:
                DynamicScheme dynamicScheme11 = (DynamicScheme) obj;
                DynamicScheme.Platform platform9 = dynamicScheme11.j;
                DynamicScheme.Platform platform10 = DynamicScheme.Platform.PHONE;
                if (platform9 == platform10 && dynamicScheme11.d > 0.0d) {
                    return ColorSpec2025.Companion.a(1.5d);
                }
                return null;
            case 24:
                return ((DynamicScheme) obj).g;
            case 25:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.a.z();
            case 26:
                DynamicScheme dynamicScheme12 = (DynamicScheme) obj;
                return dynamicScheme12.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(6.0d) : ColorSpec2025.Companion.a(7.0d);
            case 27:
                return ((DynamicScheme) obj).e;
            case 28:
                DynamicScheme dynamicScheme13 = (DynamicScheme) obj;
                TonalPalette tonalPalette2 = dynamicScheme13.e;
                boolean isDark = dynamicScheme13.c;
                // WATCH is checked before the variant, so a watch scheme gets 30 whatever its
                // variant or isDark.
                if (dynamicScheme13.j == DynamicScheme.Platform.WATCH) {
                    return Double.valueOf(30.0d);
                }
                Variant variant3 = dynamicScheme13.b;
                Variant variant4 = Variant.NEUTRAL;
                if (variant3 == variant4) {
                    // NEUTRAL returns fixed doubles, 30 with isDark and 90 without, rather than a
                    // ColorSpec2025 result.
                    return Double.valueOf(isDark ? 30.0d : 90.0d);
                } else if (variant3 == Variant.TONAL_SPOT) {
                    if (isDark) {
                        return ColorSpec2025.Companion.g(tonalPalette2, 35.0d, 93.0d);
                    }
                    return ColorSpec2025.Companion.f(tonalPalette2, 0.0d, 90.0d);
                } else if (variant3 == Variant.EXPRESSIVE) {
                    if (isDark) {
                        return ColorSpec2025.Companion.f(tonalPalette2, 30.0d, 93.0d);
                    }
                    // The upper bound depends on the palette: 88 when tonalPalette2.c.a() holds,
                    // else 90. The final branch below chooses 88 or 93 the same way.
                    return ColorSpec2025.Companion.f(tonalPalette2, 78.0d, tonalPalette2.c.a() ? 88.0d : 90.0d);
                } else if (isDark) {
                    return ColorSpec2025.Companion.g(tonalPalette2, 66.0d, 93.0d);
                } else {
                    return ColorSpec2025.Companion.f(tonalPalette2, 66.0d, tonalPalette2.c.a() ? 88.0d : 93.0d);
                }
            default:
                return ((DynamicScheme) obj).f;
        }
    }
}
