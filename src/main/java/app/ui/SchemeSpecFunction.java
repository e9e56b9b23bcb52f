/*
 * Maps a materialkolor DynamicScheme to a value chosen by id, across 30 branches; any id outside 0
 * to 28 takes the last branch. Branches read the scheme's Platform in field j, its Variant in
 * field b, its boolean field c and palette fields. Each returns a field unchanged, a fixed Double
 * picked by those conditions, or a value from ColorSpec2025 or MaterialDynamicColors. All branches
 * except 12, 13, 23, 24 and 26 cast the argument to DynamicScheme, so a wrong type throws
 * ClassCastException; those five ignore the argument.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

/** Scheme-dependent values for dynamic color specs; {@code id} selects which value is computed. */
public final class SchemeSpecFunction implements Function1 {
    public final int id;

    public SchemeSpecFunction(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                DynamicScheme copy = (DynamicScheme) obj;
                // Only a PHONE scheme whose d is above zero gets the 1.5 spec. Zero, a negative d
                // or any other platform returns null.
                return (copy.j == DynamicScheme.Platform.PHONE && copy.d > 0.0d) ? ColorSpec2025.Companion.a(1.5d) : null;
            case 1:
                DynamicScheme copy2 = (DynamicScheme) obj;
                return copy2.h;
            case 2:
                DynamicScheme copy3 = (DynamicScheme) obj;
                // Checks run in order: c true gives 4.0 before h.c.b() or the variant is read.
                // Otherwise h.c.b() true gives 90.0, VIBRANT gives 85.0 and every other variant
                // gives 87.0.
                return Double.valueOf(copy3.c ? 4.0 : copy3.h.c.b() ? 90.0 : copy3.b == Variant.VIBRANT ? 85.0 : 87.0);
            case 3:
                DynamicScheme copy4 = (DynamicScheme) obj;
                // When c is true the result is 1.0 whatever the variant.
                if (copy4.c) {
                    return Double.valueOf(1.0d);
                }
                Variant variant = copy4.b;
                // Example: when c is false, an EXPRESSIVE scheme with h.c.b() false returns 1.75.
                // Any variant not named in the chain returns 1.0.
                return variant == Variant.NEUTRAL ? Double.valueOf(2.5d) : variant == Variant.TONAL_SPOT ? Double.valueOf(1.7d) : variant == Variant.EXPRESSIVE ? copy4.h.c.b() ? Double.valueOf(2.7d) : Double.valueOf(1.75d) : variant == Variant.VIBRANT ? Double.valueOf(1.36d) : Double.valueOf(1.0d);
            case 4:
                DynamicScheme copy5 = (DynamicScheme) obj;
                return copy5.h;
            case 5:
                DynamicScheme copy6 = (DynamicScheme) obj;
                // Non-PHONE platforms return 20.0 without reading c. On PHONE, c is tested before
                // h.c.b() and then VIBRANT, so c false, h.c.b() false and VIBRANT gives 92.0.
                if (copy6.j == DynamicScheme.Platform.PHONE) {
                    return copy6.c ? Double.valueOf(9.0d) : copy6.h.c.b() ? Double.valueOf(96.0d) : copy6.b == Variant.VIBRANT ? Double.valueOf(92.0d) : Double.valueOf(94.0d);
                }
                return Double.valueOf(20.0d);
            case 6:
                DynamicScheme copy7 = (DynamicScheme) obj;
                // Only PHONE schemes get a variant-specific value. A PHONE scheme with any other
                // variant falls through to the same 1.0 as other platforms.
                if (copy7.j == DynamicScheme.Platform.PHONE) {
                    Variant variant2 = copy7.b;
                    if (variant2 == Variant.NEUTRAL) {
                        return Double.valueOf(1.6d);
                    }
                    if (variant2 == Variant.TONAL_SPOT) {
                        return Double.valueOf(1.4d);
                    }
                    if (variant2 == Variant.EXPRESSIVE) {
                        return copy7.h.c.b() ? Double.valueOf(1.6d) : Double.valueOf(1.3d);
                    }
                    if (variant2 == Variant.VIBRANT) {
                        return Double.valueOf(1.15d);
                    }
                }
                return Double.valueOf(1.0d);
            case 7:
                DynamicScheme copy8 = (DynamicScheme) obj;
                return copy8.h;
            case 8:
                DynamicScheme copy9 = (DynamicScheme) obj;
                // Same order of tests as case 2 with different numbers: c true gives 15.0, then
                // h.c.b() gives 92.0, VIBRANT gives 88.0 and the rest give 90.0.
                return Double.valueOf(copy9.c ? 15.0 : copy9.h.c.b() ? 92.0 : copy9.b == Variant.VIBRANT ? 88.0 : 90.0);
            case 9:
                DynamicScheme copy10 = (DynamicScheme) obj;
                Variant variant3 = copy10.b;
                // Unlike cases 6, 16 and 21, this branch reads neither the platform nor c.
                return variant3 == Variant.NEUTRAL ? Double.valueOf(2.2d) : variant3 == Variant.TONAL_SPOT ? Double.valueOf(1.7d) : variant3 == Variant.EXPRESSIVE ? copy10.h.c.b() ? Double.valueOf(2.3d) : Double.valueOf(1.6d) : variant3 == Variant.VIBRANT ? Double.valueOf(1.29d) : Double.valueOf(1.0d);
            case 10:
                DynamicScheme copy11 = (DynamicScheme) obj;
                TonalPalette tonalPalette = copy11.f;
                boolean isDark = copy11.c;
                DynamicScheme.Platform platform = copy11.j;
                DynamicScheme.Platform platform2 = DynamicScheme.Platform.WATCH;
                Variant variant4 = copy11.b;
                // WATCH is tested first, then NEUTRAL, then VIBRANT, so a WATCH scheme never
                // reaches the isDark tests. f and g receive palette field f with the bounds shown.
                // Example: a non-WATCH TONAL_SPOT scheme with isDark true returns 80.0.
                return platform == platform2 ? variant4 == Variant.NEUTRAL ? Double.valueOf(90.0d) : ColorSpec2025.Companion.f(tonalPalette, 0.0d, 90.0) : variant4 == Variant.NEUTRAL ? isDark ? ColorSpec2025.Companion.g(tonalPalette, 0.0d, 98.0) : ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0) : variant4 == Variant.VIBRANT ? ColorSpec2025.Companion.f(tonalPalette, 0.0d, isDark ? 90 : 98) : isDark ? Double.valueOf(80.0d) : ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0);
            case 11:
                DynamicScheme copy12 = (DynamicScheme) obj;
                return copy12.e;
            case 12:
                return MaterialDynamicColors.a.r();
            case 13:
                return ColorSpec2025.Companion.a(7.0d);
            case 14:
                DynamicScheme copy13 = (DynamicScheme) obj;
                return copy13.h;
            case 15:
                DynamicScheme copy14 = (DynamicScheme) obj;
                if (copy14.j == DynamicScheme.Platform.PHONE) {
                    return copy14.c ? Double.valueOf(6.0d) : copy14.h.c.b() ? Double.valueOf(98.0d) : copy14.b == Variant.VIBRANT ? Double.valueOf(95.0d) : Double.valueOf(96.0d);
                }
                return Double.valueOf(15.0d);
            case 16:
                DynamicScheme copy15 = (DynamicScheme) obj;
                if (copy15.j == DynamicScheme.Platform.PHONE) {
                    Variant variant5 = copy15.b;
                    if (variant5 == Variant.NEUTRAL) {
                        return Double.valueOf(1.3d);
                    }
                    if (variant5 == Variant.TONAL_SPOT) {
                        return Double.valueOf(1.25d);
                    }
                    if (variant5 == Variant.EXPRESSIVE) {
                        return copy15.h.c.b() ? Double.valueOf(1.3d) : Double.valueOf(1.15d);
                    }
                    if (variant5 == Variant.VIBRANT) {
                        return Double.valueOf(1.08d);
                    }
                }
                return Double.valueOf(1.0d);
            case 17:
                DynamicScheme copy16 = (DynamicScheme) obj;
                return copy16.h;
            case 18:
                DynamicScheme copy17 = (DynamicScheme) obj;
                return Double.valueOf(copy17.c ? 98.0 : 4.0);
            case 19:
                DynamicScheme copy18 = (DynamicScheme) obj;
                return copy18.h;
            case 20:
                DynamicScheme copy19 = (DynamicScheme) obj;
                // Platform is tested before c, so a non-PHONE scheme returns 25.0 even when c is
                // true.
                if (copy19.j != DynamicScheme.Platform.PHONE) {
                    return Double.valueOf(25.0d);
                }
                if (copy19.c) {
                    return Double.valueOf(12.0d);
                }
                return copy19.h.c.b() ? Double.valueOf(94.0d) : copy19.b == Variant.VIBRANT ? Double.valueOf(90.0d) : Double.valueOf(92.0d);
            case 21:
                DynamicScheme copy20 = (DynamicScheme) obj;
                if (copy20.j == DynamicScheme.Platform.PHONE) {
                    Variant variant6 = copy20.b;
                    // Non-PHONE schemes skip the variant chain and get 1.0, as does a PHONE scheme
                    // whose variant is none of the four named.
                    return variant6 == Variant.NEUTRAL ? Double.valueOf(1.9d) : variant6 == Variant.TONAL_SPOT ? Double.valueOf(1.5d) : variant6 == Variant.EXPRESSIVE ? copy20.h.c.b() ? Double.valueOf(1.95d) : Double.valueOf(1.45d) : variant6 == Variant.VIBRANT ? Double.valueOf(1.22d) : Double.valueOf(1.0d);
                }
                return Double.valueOf(1.0d);
            case 22:
                DynamicScheme copy21 = (DynamicScheme) obj;
                return copy21.f;
            case 23:
                return MaterialDynamicColors.a.v();
            case 24:
                return ColorSpec2025.Companion.a(4.5d);
            case 25:
                DynamicScheme copy22 = (DynamicScheme) obj;
                return copy22.k;
            case 26:
                return MaterialDynamicColors.a.k();
            case 27:
                DynamicScheme copy23 = (DynamicScheme) obj;
                // PHONE takes the 4.5 spec and every other platform takes 7.0.
                return copy23.j == DynamicScheme.Platform.PHONE ? ColorSpec2025.Companion.a(4.5d) : ColorSpec2025.Companion.a(7.0d);
            case 28:
                DynamicScheme copy24 = (DynamicScheme) obj;
                return copy24.f;
            default:
                DynamicScheme copy25 = (DynamicScheme) obj;
                TonalPalette tonalPalette2 = copy25.f;
                // Ids below 0 or above 28 also land here. WATCH returns 30.0 before the variant is
                // read. Example: a non-WATCH NEUTRAL scheme with c false returns 90.0.
                return Double.valueOf(copy25.j == DynamicScheme.Platform.WATCH ? 30.0d : copy25.b == Variant.VIBRANT ? copy25.c ? ColorSpec2025.Companion.g(tonalPalette2, 30.0d, 40.0) : ColorSpec2025.Companion.f(tonalPalette2, 84.0, 90.0) : copy25.b == Variant.EXPRESSIVE ? copy25.c ? Double.valueOf(15.0d) : ColorSpec2025.Companion.f(tonalPalette2, 90.0, 95.0) : copy25.c ? Double.valueOf(25.0d) : Double.valueOf(90.0d));
        }
    }
}
