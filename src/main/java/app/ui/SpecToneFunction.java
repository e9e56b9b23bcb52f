/*
 * Packs thirty small color-rule functions over one ColorSpec2025 into a single Function1 of a
 * DynamicScheme, selected by the variant fixed at construction. Depending on the branch, it
 * returns a spec color, the result of calling a on a spec color, a ToneDeltaPair linking two spec
 * colors, a boxed Double, or null. Many branches choose a color from the scheme's platform field j
 * and, on PHONE, from its boolean c. Each branch first calls getClass on the scheme, so a null
 * argument throws before any lookup.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.ToneDeltaPair;
import com.materialkolor.dynamiccolor.TonePolarity;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SpecToneFunction implements Function1 {
    /**
     * Values 0 to 28 select a numbered case, and every other value, negatives included, runs the
     * WATCH branch in default.
     */
    public final int variant;
    public final ColorSpec2025 spec;

    public SpecToneFunction(ColorSpec2025 spec, int i) {
        this.variant = i;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object obj) {
        double a;
        int i = this.variant;
        // This is never reassigned, so each branch that returns it returns null when its platform
        // test fails.
        ToneDeltaPair toneDeltaPair = null;
        ColorSpec2025 colorSpec2025 = this.spec;
        switch (i) {
            case 0:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                dynamicScheme.getClass();
                // Returns m() for any scheme, which is only null-checked.
                return colorSpec2025.m();
            case 1:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                dynamicScheme2.getClass();
                DynamicScheme.Platform platform = dynamicScheme2.j;
                // On PHONE the result is w() when c is true and x() otherwise, and every other
                // platform gets J(). Cases 4, 20, 22 and 28 repeat this choice exactly, and case
                // 27 reuses it before calling a.
                if (platform == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme2.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return colorSpec2025.J();
            case 2:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                dynamicScheme3.getClass();
                // Calls a on the spec color A() with this scheme and returns that result directly;
                // cases 6 and 8 do the same with u() and q().
                return colorSpec2025.A().a(dynamicScheme3);
            case 3:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                dynamicScheme4.getClass();
                // Pairs B() with A() using delta 5.0, polarity DARKER and constraint EXACT on
                // every platform. Cases 7 and 9 build the same shape for v() with u() and r() with
                // q().
                return new ToneDeltaPair(colorSpec2025.B(), colorSpec2025.A(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.EXACT, 16);
            case 4:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                dynamicScheme5.getClass();
                DynamicScheme.Platform platform2 = dynamicScheme5.j;
                if (platform2 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme5.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return colorSpec2025.J();
            case 5:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                dynamicScheme6.getClass();
                DynamicScheme.Platform platform3 = dynamicScheme6.j;
                // Only PHONE schemes get a pair here: z() with y() at delta 5.0, RELATIVE_LIGHTER
                // and FARTHER. Other platforms return null. Cases 21 and 23 follow the same shape
                // with p() and o(), and with k() and j().
                return platform3 == DynamicScheme.Platform.PHONE ? new ToneDeltaPair(colorSpec2025.z(), colorSpec2025.y(), 5.0d, TonePolarity.RELATIVE_LIGHTER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : toneDeltaPair;
            case 6:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                dynamicScheme7.getClass();
                return colorSpec2025.u().a(dynamicScheme7);
            case 7:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                dynamicScheme8.getClass();
                return new ToneDeltaPair(colorSpec2025.v(), colorSpec2025.u(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.EXACT, 16);
            case 8:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                dynamicScheme9.getClass();
                return colorSpec2025.q().a(dynamicScheme9);
            case 9:
                DynamicScheme dynamicScheme10 = (DynamicScheme) obj;
                dynamicScheme10.getClass();
                return new ToneDeltaPair(colorSpec2025.r(), colorSpec2025.q(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.EXACT, 16);
            case 10:
                DynamicScheme dynamicScheme11 = (DynamicScheme) obj;
                dynamicScheme11.getClass();
                // The result comes from t() evaluated against the scheme returned by
                // DynamicScheme.Companion.a rather than the incoming one; case 25 does the same
                // with p().
                DynamicScheme dynamicScheme12 = DynamicScheme.Companion.a(dynamicScheme11);
                return colorSpec2025.t().a(dynamicScheme12);
            case 11:
                DynamicScheme dynamicScheme13 = (DynamicScheme) obj;
                dynamicScheme13.getClass();
                DynamicScheme.Platform platform4 = dynamicScheme13.j;
                // Unlike case 1, non-PHONE platforms get null instead of J(); cases 24 and 26
                // behave the same way.
                if (platform4 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme13.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return null;
            case 12:
                DynamicScheme dynamicScheme14 = (DynamicScheme) obj;
                dynamicScheme14.getClass();
                // Returns J() whatever the platform or c, as do cases 14, 16 and 18.
                return colorSpec2025.J();
            case 13:
                DynamicScheme dynamicScheme15 = (DynamicScheme) obj;
                dynamicScheme15.getClass();
                // Unconditionally pairs H() with s() at delta 5.0 using DARKER and FARTHER. Cases
                // 15, 17 and 19 differ only in their two colors: L() with y(), G() with o(), and
                // C() with j().
                return new ToneDeltaPair(colorSpec2025.H(), colorSpec2025.s(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16);
            case 14:
                DynamicScheme dynamicScheme16 = (DynamicScheme) obj;
                dynamicScheme16.getClass();
                return colorSpec2025.J();
            case 15:
                DynamicScheme dynamicScheme17 = (DynamicScheme) obj;
                dynamicScheme17.getClass();
                return new ToneDeltaPair(colorSpec2025.L(), colorSpec2025.y(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16);
            case 16:
                DynamicScheme dynamicScheme18 = (DynamicScheme) obj;
                dynamicScheme18.getClass();
                return colorSpec2025.J();
            case 17:
                DynamicScheme dynamicScheme19 = (DynamicScheme) obj;
                dynamicScheme19.getClass();
                return new ToneDeltaPair(colorSpec2025.G(), colorSpec2025.o(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16);
            case 18:
                DynamicScheme dynamicScheme20 = (DynamicScheme) obj;
                dynamicScheme20.getClass();
                return colorSpec2025.J();
            case 19:
                DynamicScheme dynamicScheme21 = (DynamicScheme) obj;
                dynamicScheme21.getClass();
                return new ToneDeltaPair(colorSpec2025.C(), colorSpec2025.j(), 5.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16);
            case 20:
                DynamicScheme dynamicScheme22 = (DynamicScheme) obj;
                dynamicScheme22.getClass();
                DynamicScheme.Platform platform5 = dynamicScheme22.j;
                if (platform5 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme22.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return colorSpec2025.J();
            case 21:
                DynamicScheme dynamicScheme23 = (DynamicScheme) obj;
                dynamicScheme23.getClass();
                DynamicScheme.Platform platform6 = dynamicScheme23.j;
                return platform6 == DynamicScheme.Platform.PHONE ? new ToneDeltaPair(colorSpec2025.p(), colorSpec2025.o(), 5.0d, TonePolarity.RELATIVE_LIGHTER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : toneDeltaPair;
            case 22:
                DynamicScheme dynamicScheme24 = (DynamicScheme) obj;
                dynamicScheme24.getClass();
                DynamicScheme.Platform platform7 = dynamicScheme24.j;
                if (platform7 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme24.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return colorSpec2025.J();
            case 23:
                DynamicScheme dynamicScheme25 = (DynamicScheme) obj;
                dynamicScheme25.getClass();
                DynamicScheme.Platform platform8 = dynamicScheme25.j;
                return platform8 == DynamicScheme.Platform.PHONE ? new ToneDeltaPair(colorSpec2025.k(), colorSpec2025.j(), 5.0d, TonePolarity.RELATIVE_LIGHTER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : toneDeltaPair;
            case 24:
                DynamicScheme dynamicScheme26 = (DynamicScheme) obj;
                dynamicScheme26.getClass();
                DynamicScheme.Platform platform9 = dynamicScheme26.j;
                if (platform9 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme26.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return null;
            case 25:
                DynamicScheme dynamicScheme27 = (DynamicScheme) obj;
                dynamicScheme27.getClass();
                DynamicScheme dynamicScheme28 = DynamicScheme.Companion.a(dynamicScheme27);
                return colorSpec2025.p().a(dynamicScheme28);
            case 26:
                DynamicScheme dynamicScheme29 = (DynamicScheme) obj;
                dynamicScheme29.getClass();
                DynamicScheme.Platform platform10 = dynamicScheme29.j;
                if (platform10 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme29.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return null;
            case 27:
                DynamicScheme dynamicScheme30 = (DynamicScheme) obj;
                dynamicScheme30.getClass();
                Variant variant3 = dynamicScheme30.b;
                Variant variant4 = Variant.VIBRANT;
                if (variant3 == variant4) {
                    TonalPalette tonalPalette = dynamicScheme30.h;
                    ColorSpec2025.Companion companion = ColorSpec2025.Companion;
                    // For VIBRANT schemes the value is computed from the TonalPalette in field h.
                    // Its a, 1.1 times its b, 100.0 and true go to Companion.c, and the result is
                    // clamped into [0, 100]. Example: with b = 40 the second argument is 44.0, and
                    // a result of 104.0 would be returned as 100.0.
                    a = RangesKt.coerceIn(companion.c(tonalPalette.a, 1.1d * tonalPalette.b, 100.0d, true), 0.0d, 100.0d);
                } else {
                    DynamicScheme.Platform platform11 = dynamicScheme30.j;
                    // Other variants choose a color exactly as case 1 does and call a on it with
                    // this scheme, so this case always returns a Double and never a color or null.
                    a = (platform11 == DynamicScheme.Platform.PHONE ? dynamicScheme30.c ? colorSpec2025.w() : colorSpec2025.x() : colorSpec2025.J()).a(dynamicScheme30);
                }
                return Double.valueOf(a);
            case 28:
                DynamicScheme dynamicScheme31 = (DynamicScheme) obj;
                dynamicScheme31.getClass();
                DynamicScheme.Platform platform12 = dynamicScheme31.j;
                if (platform12 == DynamicScheme.Platform.PHONE) {
                    return dynamicScheme31.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return colorSpec2025.J();
            default:
                DynamicScheme dynamicScheme32 = (DynamicScheme) obj;
                dynamicScheme32.getClass();
                DynamicScheme.Platform platform13 = dynamicScheme32.j;
                // Only WATCH schemes get a pair: k() with C() at a wider delta of 10.0, DARKER and
                // FARTHER. Every other platform, PHONE included, returns null.
                return platform13 == DynamicScheme.Platform.WATCH ? new ToneDeltaPair(colorSpec2025.k(), colorSpec2025.C(), 10.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : toneDeltaPair;
        }
    }
}
