/*
 * Maps a DynamicScheme to one value used to define a dynamic color, chosen by a mode fixed at
 * construction. The value can be a ContrastCurve, a field of the scheme, a member of
 * MaterialDynamicColors.a, or a number returned as a boxed Double. Most numeric branches choose
 * between two or three fixed numbers using the scheme's boolean field c and whether its variant is
 * MONOCHROME. The mode number is the only link between a caller and its branch, so renumbering
 * cases changes the result callers receive.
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

public final class DynamicColorSpecFunction implements Function1 {
    public final int mode;

    public DynamicColorSpecFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        // These are the fallback values for the two multi-way branches. tone stays 30 when case 10
        // finds c false on a non-monochrome scheme. altTone stays 20 when case 23 finds c true on
        // a non-monochrome scheme.
        double altTone = 20.0;
        double tone = 30.0;
        switch (i) {
            case 0:
                ((DynamicScheme) obj).getClass();
                // The ContrastCurve cases 0, 3, 8, 12, 18 and 21 each build a new instance from
                // fixed numbers and do not depend on the scheme. Cases 3 and 21 use the same four
                // values.
                return new ContrastCurve(3.0d, 4.5d, 7.0d, 7.0d);
            case 1:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // getClass() only has an effect here by throwing NullPointerException on a null
                // argument. Every branch repeats this check.
                dynamicScheme.getClass();
                // Several modes return the same scheme field: k for 1 and 26, h for 4, 13 and 15,
                // e for 9 and 22, f for 19 and 25, and g for 28.
                return dynamicScheme.k;
            case 2:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                dynamicScheme2.getClass();
                // Gives 90 when c is false and 30 when c is true.
                return Double.valueOf(!dynamicScheme2.c ? 90.0d : 30.0d);
            case 3:
                ((DynamicScheme) obj).getClass();
                return new ContrastCurve(1.0d, 1.0d, 3.0d, 4.5d);
            case 4:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                dynamicScheme3.getClass();
                return dynamicScheme3.h;
            case 5:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                dynamicScheme4.getClass();
                // Gives 0 when c is false and 100 when c is true.
                return Double.valueOf(!dynamicScheme4.c ? 0.0d : 100.0d);
            case 6:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                dynamicScheme5.getClass();
                // Gives 90 when c is true and 10 otherwise.
                return Double.valueOf(dynamicScheme5.c ? 90.0d : 10.0d);
            case 7:
                ((DynamicScheme) obj).getClass();
                // Cases 7, 11 and 24 use the scheme only for the null check and return a member of
                // the shared MaterialDynamicColors.a.
                return MaterialDynamicColors.a.i();
            case 8:
                ((DynamicScheme) obj).getClass();
                return new ContrastCurve(3.0d, 3.0d, 4.5d, 7.0d);
            case 9:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                dynamicScheme6.getClass();
                return dynamicScheme6.e;
            case 10:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                dynamicScheme7.getClass();
                ColorSpec2025 colorSpec2025 = MaterialDynamicColors.a;
                // When ColorSpec2021.n accepts the scheme, the result is DynamicColor.Companion.a
                // applied to the number that colorSpec2025.p().c yields for this scheme, together
                // with 4.5.
                if (ColorSpec2021.n(dynamicScheme7)) {
                    tone = DynamicColor.Companion.a(((Number) colorSpec2025.p().c.j(dynamicScheme7)).doubleValue(), 4.5d);
                } else {
                    // Otherwise, a monochrome scheme gives 0 when c is true and 100 when c is
                    // false. Any other variant gives 90 when c is true and keeps 30 when c is
                    // false.
                    boolean isMonochrome = dynamicScheme7.b == Variant.MONOCHROME;
                    boolean isDark = dynamicScheme7.c;
                    if (isMonochrome) {
                        if (isDark) {
                            tone = 0.0d;
                        } else {
                            tone = 100.0d;
                        }
                    } else if (isDark) {
                        tone = 90.0d;
                    }
                }
                return Double.valueOf(tone);
            case 11:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.a.p();
            case 12:
                ((DynamicScheme) obj).getClass();
                return new ContrastCurve(3.0d, 4.5d, 7.0d, 11.0d);
            case 13:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                dynamicScheme8.getClass();
                return dynamicScheme8.h;
            case 14:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                dynamicScheme9.getClass();
                double contrastLevel = dynamicScheme9.d;
                // c picks one of two fixed ContrastCurves, and that curve's a method is then
                // called with the scheme's field d.
                return dynamicScheme9.c ? new ContrastCurve(17.0d, 17.0d, 21.0d, 25.0d).a(contrastLevel) : new ContrastCurve(92.0d, 92.0d, 88.0d, 85.0d).a(contrastLevel);
            case 15:
                DynamicScheme dynamicScheme10 = (DynamicScheme) obj;
                dynamicScheme10.getClass();
                return dynamicScheme10.h;
            case 16:
                DynamicScheme dynamicScheme11 = (DynamicScheme) obj;
                dynamicScheme11.getClass();
                // Gives 0.2 when c is true and 0.12 otherwise.
                return Double.valueOf(dynamicScheme11.c ? 0.2d : 0.12d);
            case 17:
                DynamicScheme dynamicScheme12 = (DynamicScheme) obj;
                dynamicScheme12.getClass();
                // Gives 95 when c is false and 20 when c is true.
                return Double.valueOf(!dynamicScheme12.c ? 95.0d : 20.0d);
            case 18:
                ((DynamicScheme) obj).getClass();
                return new ContrastCurve(4.5d, 7.0d, 11.0d, 21.0d);
            case 19:
                DynamicScheme dynamicScheme13 = (DynamicScheme) obj;
                dynamicScheme13.getClass();
                return dynamicScheme13.f;
            case 20:
                DynamicScheme dynamicScheme14 = (DynamicScheme) obj;
                dynamicScheme14.getClass();
                // Only the variant matters here: 80 for MONOCHROME and 90 for every other variant.
                return Double.valueOf(dynamicScheme14.b == Variant.MONOCHROME ? 80.0d : 90.0d);
            case 21:
                ((DynamicScheme) obj).getClass();
                return new ContrastCurve(1.0d, 1.0d, 3.0d, 4.5d);
            case 22:
                DynamicScheme dynamicScheme15 = (DynamicScheme) obj;
                dynamicScheme15.getClass();
                return dynamicScheme15.e;
            case 23:
                DynamicScheme dynamicScheme16 = (DynamicScheme) obj;
                dynamicScheme16.getClass();
                // A monochrome scheme gives 10 when c is true and 90 when c is false. Other
                // variants give 100 when c is false and keep 20 when c is true.
                boolean monochromeScheme = dynamicScheme16.b == Variant.MONOCHROME;
                boolean darkScheme = dynamicScheme16.c;
                if (monochromeScheme) {
                    if (darkScheme) {
                        altTone = 10.0d;
                    } else {
                        altTone = 90.0d;
                    }
                } else if (!darkScheme) {
                    altTone = 100.0d;
                }
                return Double.valueOf(altTone);
            case 24:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.a.o();
            case 25:
                DynamicScheme dynamicScheme17 = (DynamicScheme) obj;
                dynamicScheme17.getClass();
                return dynamicScheme17.f;
            case 26:
                DynamicScheme dynamicScheme18 = (DynamicScheme) obj;
                dynamicScheme18.getClass();
                return dynamicScheme18.k;
            case 27:
                DynamicScheme dynamicScheme19 = (DynamicScheme) obj;
                dynamicScheme19.getClass();
                // Returns null unless the platform is PHONE and field d is above zero, so a d of
                // exactly 0, or any non-phone platform, yields null.
                return (dynamicScheme19.j == DynamicScheme.Platform.PHONE && dynamicScheme19.d > 0.0d) ? ColorSpec2025.Companion.a(1.5d) : null;
            case 28:
                DynamicScheme dynamicScheme20 = (DynamicScheme) obj;
                dynamicScheme20.getClass();
                return dynamicScheme20.g;
            // Every mode above 28, not just 29, ends up here. It picks y() for the PHONE platform
            // and L() for any other platform.
            default:
                DynamicScheme dynamicScheme21 = (DynamicScheme) obj;
                dynamicScheme21.getClass();
                ColorSpec2025 colorSpec20252 = MaterialDynamicColors.a;
                return dynamicScheme21.j == DynamicScheme.Platform.PHONE ? colorSpec20252.y() : colorSpec20252.L();
        }
    }
}
