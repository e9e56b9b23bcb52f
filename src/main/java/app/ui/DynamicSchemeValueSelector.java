/*
 * Maps a DynamicScheme to one value chosen by $arity. Some cases return a field of the scheme as
 * it is, some build a fixed ContrastCurve, and the rest pick a tone as a Double from the scheme's
 * c flag and its variant b. The int constructor sets the case directly, while the ColorSpec2021
 * constructor ignores its argument and fixes case 3. Each invoke reads only its argument and the
 * shared MaterialDynamicColors.a spec, so one instance can be called any number of times.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2021;
import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.ContrastCurve;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

/**
 * The arity picks which value is computed from the DynamicScheme; arities above 28 or below 0 use
 * the default branch. Each call returns a boxed Double, a TonalPalette or a new ContrastCurve.
 */
public final class DynamicSchemeValueSelector implements Function1 {
    public final int $arity;

    /**
     * The argument is never stored, so an instance built this way always runs case 3.
     */
    public DynamicSchemeValueSelector(ColorSpec2021 colorSpec2021) {
        this.$arity = 3;
    }

    @Override
    public final Object invoke(Object object) {
        // These locals are the default results of several cases. Every case returns before another
        // case could see a change, so a case that overwrites one affects only its own result.
        double d = 30.0;
        double d2 = 100.0;
        double d3 = 20.0;
        double d4 = 25.0;
        // This is read on every call, although only cases 20, 21 and 25 use it.
        ColorSpec2025 colorSpec2025 = MaterialDynamicColors.a;
        double d6 = 40.0;
        switch (this.$arity) {
            case 0:
                DynamicScheme dynamicScheme = (DynamicScheme) object;
                // Each getClass() call only forces a NullPointerException for a null scheme, and
                // its result is dropped.
                dynamicScheme.getClass();
                return dynamicScheme.h;
            case 1:
                DynamicScheme dynamicScheme2 = (DynamicScheme) object;
                dynamicScheme2.getClass();
                // Case 1 returns 20.0 when c is false and 90.0 when it is true.
                if (dynamicScheme2.c) {
                    d3 = 90.0;
                }
                return Double.valueOf(d3);
            case 2:
                DynamicScheme dynamicScheme3 = (DynamicScheme) object;
                dynamicScheme3.getClass();
                return dynamicScheme3.e;
            case 3:
                DynamicScheme dynamicScheme4 = (DynamicScheme) object;
                dynamicScheme4.getClass();
                // When ColorSpec2021.n accepts the scheme, the tone is the d of the scheme's a.
                // Otherwise, for example, a MONOCHROME scheme gives 85.0 with c set and 25.0
                // without it, and any other variant gives 90.0 with c clear and keeps 30.0 with c
                // set.
                if (ColorSpec2021.n(dynamicScheme4)) {
                    d = dynamicScheme4.a.d;
                } else {
                    boolean z = dynamicScheme4.b == Variant.MONOCHROME;
                    boolean z2 = dynamicScheme4.c;
                    if (z) {
                        if (z2) {
                            d = 85.0;
                        } else {
                            d = 25.0;
                        }
                    } else if (!z2) {
                        d = 90.0;
                    }
                }
                return Double.valueOf(d);
            case 4:
                ((DynamicScheme) object).getClass();
                // Cases 4 and 11 build equal curves, as do 8 and 17, and 22 and 27. Each call
                // creates a new ContrastCurve instance.
                return new ContrastCurve(1.0d, 1.0d, 3.0d, 4.5d);
            case 5:
                DynamicScheme dynamicScheme5 = (DynamicScheme) object;
                dynamicScheme5.getClass();
                return dynamicScheme5.f;
            case 6:
                DynamicScheme dynamicScheme6 = (DynamicScheme) object;
                dynamicScheme6.getClass();
                return dynamicScheme6.h;
            case 7:
                DynamicScheme dynamicScheme7 = (DynamicScheme) object;
                dynamicScheme7.getClass();
                if (dynamicScheme7.c) {
                    d6 = 80.0;
                }
                return Double.valueOf(d6);
            case 8:
                ((DynamicScheme) object).getClass();
                return new ContrastCurve(3.0d, 4.5d, 7.0d, 7.0d);
            case 9:
                DynamicScheme dynamicScheme8 = (DynamicScheme) object;
                dynamicScheme8.getClass();
                return dynamicScheme8.i;
            case 10:
                DynamicScheme dynamicScheme9 = (DynamicScheme) object;
                dynamicScheme9.getClass();
                // Cases 7 and 15 give 80.0 with c set and 40.0 otherwise, but case 10 gives 80.0
                // with c clear and 30.0 with it set.
                if (!dynamicScheme9.c) {
                    d = 80.0;
                }
                return Double.valueOf(d);
            case 11:
                ((DynamicScheme) object).getClass();
                return new ContrastCurve(1.0d, 1.0d, 3.0d, 4.5d);
            case 12:
                DynamicScheme dynamicScheme10 = (DynamicScheme) object;
                dynamicScheme10.getClass();
                return dynamicScheme10.h;
            case 13:
                DynamicScheme dynamicScheme11 = (DynamicScheme) object;
                dynamicScheme11.getClass();
                if (dynamicScheme11.c) {
                    // With c set, the tone is whatever this curve's a returns for the scheme's d;
                    // with c clear, it is 100.0.
                    return Double.valueOf(new ContrastCurve(4.0d, 4.0d, 2.0d, 0.0d).a(dynamicScheme11.d));
                }
                return Double.valueOf(d2);
            case 14:
                DynamicScheme dynamicScheme12 = (DynamicScheme) object;
                dynamicScheme12.getClass();
                return dynamicScheme12.k;
            case 15:
                DynamicScheme dynamicScheme13 = (DynamicScheme) object;
                dynamicScheme13.getClass();
                if (dynamicScheme13.c) {
                    d6 = 80.0;
                }
                return Double.valueOf(d6);
            case 16:
                DynamicScheme dynamicScheme14 = (DynamicScheme) object;
                dynamicScheme14.getClass();
                // Case 16 reverses case 13: it gives a fixed 6.0 with c set, and the curve's a
                // result for d otherwise.
                if (dynamicScheme14.c) {
                    return Double.valueOf(6.0);
                }
                return Double.valueOf(new ContrastCurve(87.0, 87.0, 80.0, 75.0).a(dynamicScheme14.d));
            case 17:
                ((DynamicScheme) object).getClass();
                return new ContrastCurve(3.0d, 4.5d, 7.0d, 7.0d);
            case 18:
                DynamicScheme dynamicScheme15 = (DynamicScheme) object;
                dynamicScheme15.getClass();
                return dynamicScheme15.f;
            case 19:
                ((DynamicScheme) object).getClass();
                // Returns a constant 10.0 whatever the scheme holds, although the scheme must
                // still be non-null.
                return Double.valueOf(10.0d);
            case 20:
                ((DynamicScheme) object).getClass();
                return Double.valueOf(colorSpec2025.v());
            case 21:
                ((DynamicScheme) object).getClass();
                return Double.valueOf(colorSpec2025.u());
            case 22:
                ((DynamicScheme) object).getClass();
                return new ContrastCurve(4.5d, 7.0d, 11.0d, 21.0d);
            case 23:
                DynamicScheme dynamicScheme16 = (DynamicScheme) object;
                dynamicScheme16.getClass();
                return dynamicScheme16.k;
            case 24:
                DynamicScheme dynamicScheme17 = (DynamicScheme) object;
                dynamicScheme17.getClass();
                // Case 24 gives 20.0 with c set and 100.0 otherwise.
                if (dynamicScheme17.c) {
                    d2 = 20.0;
                }
                return Double.valueOf(d2);
            case 25:
                ((DynamicScheme) object).getClass();
                return Double.valueOf(colorSpec2025.j());
            case 26:
                DynamicScheme dynamicScheme18 = (DynamicScheme) object;
                dynamicScheme18.getClass();
                return dynamicScheme18.h;
            case 27:
                ((DynamicScheme) object).getClass();
                return new ContrastCurve(4.5d, 7.0d, 11.0d, 21.0d);
            case 28:
                DynamicScheme dynamicScheme19 = (DynamicScheme) object;
                dynamicScheme19.getClass();
                return dynamicScheme19.g;
            // Example: MONOCHROME with c set gives 90.0 and MONOCHROME without it gives 25.0,
            // while any other variant gives 80.0 with c set and 40.0 without it.
            default:
                DynamicScheme dynamicScheme20 = (DynamicScheme) object;
                dynamicScheme20.getClass();
                boolean z3 = dynamicScheme20.b == Variant.MONOCHROME;
                boolean z4 = dynamicScheme20.c;
                if (z3) {
                    if (z4) {
                        d4 = 90.0;
                    }
                    return Double.valueOf(d4);
                }
                if (z4) {
                    d4 = 80.0;
                } else {
                    d4 = 40.0;
                }
                return Double.valueOf(d4);
        }
    }

    /**
     * Stores the case number without checking it, and every invoke reads it.
     */
    public DynamicSchemeValueSelector(int i) {
        this.$arity = i;
    }
}
