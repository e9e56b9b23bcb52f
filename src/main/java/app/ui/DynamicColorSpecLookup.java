/*
 * Supplies per-scheme values for dynamic colors, with each kind acting as one Function1 over a
 * DynamicScheme. Depending on the kind, it returns a fixed number, a number picked by the scheme's
 * variant and boolean field c, a new ContrastCurve, or an object read from the scheme or the spec.
 * Every case first calls getClass on the scheme, so a null argument throws NullPointerException
 * before anything is read. Values that come from the spec use the ColorSpec2025 held in
 * MaterialDynamicColors.a. Kind 22 alone searches, stepping a number until a chroma condition
 * holds.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2021;
import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.ContrastCurve;
import com.materialkolor.dynamiccolor.DynamicColor;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.hct.Hct;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class DynamicColorSpecLookup implements Function1 {
    /**
     * Fixed at construction; selects which of the 29 listed cases, or the default branch, invoke
     * runs.
     */
    public final int kind;

    /**
     * Fixes kind 22; the spec argument is neither stored nor read.
     */
    public DynamicColorSpecLookup(ColorSpec2021 specification) {
        this.kind = 22;
    }

    @Override
    public final Object invoke(Object obj0) {
        int kind = this.kind;
        ColorSpec2025 specification = MaterialDynamicColors.a;
        switch (kind) {
            case 0: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Variant MONOCHROME yields 30.0 and every other variant 80.0. Case 4 has the same
                // shape but uses 70.0 for monochrome.
                if (scheme.b == Variant.MONOCHROME) {
                    return 30.0;
                }
                return 80.0;
            }
            case 1: {
                ((DynamicScheme) obj0).getClass();
                // A new ContrastCurve is built on each call; cases 5 and 24 build one with these
                // same four values.
                return new ContrastCurve(1.0, 1.0, 3.0, 4.5);
            }
            case 2: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Case 2 returns field d of field c of palette field f, while cases 3, 6, 15 and
                // 21 return field f itself.
                return scheme.f.c.d;
            }
            case 3: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.f;
            }
            case 4: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                if (scheme.b == Variant.MONOCHROME) {
                    return 70.0;
                }
                return 80.0;
            }
            case 5: {
                ((DynamicScheme) obj0).getClass();
                return new ContrastCurve(1.0, 1.0, 3.0, 4.5);
            }
            case 6: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.f;
            }
            case 7: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                boolean isDark = scheme.c;
                // For MONOCHROME only field c matters: 90.0 when it is true, 10.0 when false.
                if (scheme.b == Variant.MONOCHROME) {
                    if (isDark) {
                        return 90.0;
                    }
                    return 10.0;
                }
                // Non-monochrome schemes for which ColorSpec2021.n is true get their number from
                // DynamicColor.Companion.a. It is fed the double produced by the function in field
                // c of specification.t() for this scheme, together with 4.5. All other schemes get
                // 90.0 or 30.0, chosen by field c.
                if (ColorSpec2021.n(scheme)) {
                    return DynamicColor.Companion.a(((Number) specification.t().c.invoke(scheme)).doubleValue(), 4.5);
                }
                if (isDark) {
                    return 90.0;
                }
                return 30.0;
            }
            case 8: {
                ((DynamicScheme) obj0).getClass();
                // Cases 8, 13 and 17 return objects from the shared ColorSpec2025 through its t, m
                // and s methods, without reading the scheme.
                return specification.t();
            }
            case 9: {
                ((DynamicScheme) obj0).getClass();
                return new ContrastCurve(3.0, 4.5, 7.0, 11.0);
            }
            case 10: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Cases 10 and 12 return field e, cases 19 and 25 field h, and case 28 field g,
                // all unchanged.
                return scheme.e;
            }
            case 11: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Returns 40.0 when field c is true and 80.0 otherwise, with no variant check.
                if (scheme.c) {
                    return 40.0;
                }
                return 80.0;
            }
            case 12: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.e;
            }
            case 13: {
                ((DynamicScheme) obj0).getClass();
                return specification.m();
            }
            case 14: {
                ((DynamicScheme) obj0).getClass();
                return new ContrastCurve(3.0, 4.5, 7.0, 7.0);
            }
            case 15: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.f;
            }
            case 16: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Four outcomes: MONOCHROME gives 10.0 or 100.0 and other variants give 20.0 or
                // 100.0, taking the first of each pair when field c is true.
                boolean mono = scheme.b == Variant.MONOCHROME;
                boolean isDark = scheme.c;
                if (mono) {
                    if (isDark) {
                        return 10.0;
                    }
                    return 100.0;
                }
                if (isDark) {
                    return 20.0;
                }
                return 100.0;
            }
            case 17: {
                ((DynamicScheme) obj0).getClass();
                return specification.s();
            }
            case 18: {
                ((DynamicScheme) obj0).getClass();
                return new ContrastCurve(4.5, 7.0, 11.0, 21.0);
            }
            case 19: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.h;
            }
            case 20: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Field c selects between two fixed ContrastCurves, and the chosen curve's method
                // a is applied to the scheme's double field d. With c false, for example, the
                // curve built from 90, 90, 84, 80 receives d.
                double sourceColorT = scheme.d;
                if (scheme.c) {
                    return new ContrastCurve(22.0, 22.0, 26.0, 30.0).a(sourceColorT);
                }
                return new ContrastCurve(90.0, 90.0, 84.0, 80.0).a(sourceColorT);
            }
            case 21: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.f;
            }
            case 22: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                boolean isDark = scheme.c;
                // The search starts at 30.0 when field c is true and at 90.0 otherwise. Monochrome
                // schemes return a fixed 30.0 or 85.0 without searching, and schemes for which
                // ColorSpec2021.n is false return the start value.
                double initialT = isDark ? 30.0 : 90.0;
                if (scheme.b == Variant.MONOCHROME) {
                    return isDark ? 30.0 : 85.0;
                }
                if (ColorSpec2021.n(scheme)) {
                    TonalPalette palette = scheme.f;
                    double hue = palette.a;
                    double palChroma = palette.b;
                    // The first Hct is built from the palette's fields a and b at the start value.
                    // Stepping happens only when that Hct's field c is below palette field b.
                    Hct hct = Hct.Companion.a(hue, palChroma, initialT);
                    double maxChroma = hct.c;
                    if (maxChroma < palChroma) {
                        // Step the tone until the palette chroma is reached or chroma stops growing.
                        while (true) {
                            double currentChroma = hct.c;
                            if (!(currentChroma < palChroma)) {
                                break;
                            }
                            // Each pass moves the value by one, up when field c is true and down
                            // otherwise, so the search walks in a single direction away from its
                            // start.
                            double nextT = (isDark ? 1.0 : -1.0) + initialT;
                            Hct nextHct = Hct.Companion.a(hue, palChroma, nextT);
                            double nextChroma = nextHct.c;
                            // The search stops as soon as a step's chroma drops below the best
                            // seen so far and returns that step. Trace with target 50 and a start
                            // of 90 giving 30. At 89 the chroma is 32: not below 30, not within
                            // 0.4 of 50, and 18 from 50 against 20, so hct moves to the 89 result,
                            // the maximum becomes 32, and the loop goes on. If 88 then gave 31, 88
                            // would be returned.
                            if (maxChroma > nextChroma) {
                                return nextT;
                            }
                            double chromaDelta = nextChroma - palChroma;
                            if (Math.abs(chromaDelta) < 0.4) {
                                return nextT;
                            }
                            // hct is replaced only when the new chroma is nearer the target, so
                            // the loop condition keeps testing the closest result so far, while
                            // initialT advances on every pass.
                            if (Math.abs(chromaDelta) < Math.abs(currentChroma - palChroma)) {
                                hct = nextHct;
                            }
                            maxChroma = Math.max(maxChroma, nextChroma);
                            initialT = nextT;
                        }
                    }
                }
                // Reached with the start value when no search runs, or with the last stepped value
                // once hct's chroma has reached palette field b.
                return initialT;
            }
            case 23: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                // Cases 23 and 26 depend only on field c, returning 30.0 or 90.0 and 90.0 or 10.0
                // respectively.
                if (scheme.c) {
                    return 30.0;
                }
                return 90.0;
            }
            case 24: {
                ((DynamicScheme) obj0).getClass();
                return new ContrastCurve(1.0, 1.0, 3.0, 4.5);
            }
            case 25: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.h;
            }
            case 26: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                if (scheme.c) {
                    return 90.0;
                }
                return 10.0;
            }
            case 27: {
                ((DynamicScheme) obj0).getClass();
                return new ContrastCurve(4.5, 7.0, 11.0, 21.0);
            }
            case 28: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                return scheme.g;
            }
            // Any kind outside 0 to 28 lands here and gets the same answer as case 0.
            default: {
                DynamicScheme scheme = (DynamicScheme) obj0;
                scheme.getClass();
                if (scheme.b == Variant.MONOCHROME) {
                    return 30.0;
                }
                return 80.0;
            }
        }
    }

    /**
     * Accepts any kind without a range check.
     */
    public DynamicColorSpecLookup(int kind) {
        this.kind = kind;
    }
}
