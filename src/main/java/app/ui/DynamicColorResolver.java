/*
 * Works out one property of a DynamicColor for a given DynamicScheme; classId, fixed at
 * construction, picks the property. When the scheme's spec version (field l) is SPEC_2025, it uses
 * the function stored on the DynamicColor; otherwise it uses the matching function on the builder.
 * Cases 0 and 1 fall back to the color's own function when the chosen one is null, so they return
 * that function's result. Case 2 falls back to 1.0, and every other case returns null when its
 * chosen function is null.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec;
import com.materialkolor.dynamiccolor.ContrastCurve;
import com.materialkolor.dynamiccolor.DynamicColor;
import com.materialkolor.dynamiccolor.ToneDeltaPair;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;

import kotlin.jvm.functions.Function1;

public final class DynamicColorResolver implements Function1 {
    /**
     * Picks the branch in invoke. Ids 0 and 1 read fields b and c, ids 2 to 6 read e through i,
     * and any other value reads j.
     */
    public final int classId;
    public final DynamicColor dynamicColor;
    public final DynamicColor.Companion.Builder builder;

    public DynamicColorResolver(DynamicColor dynamicColor, DynamicColor.Companion.Builder builder, int i) {
        this.classId = i;
        ColorSpec.SpecVersion.Companion companion = ColorSpec.SpecVersion.c;
        this.dynamicColor = dynamicColor;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case takes the color's own function for SPEC_2025 schemes and the builder's otherwise
        Function1 resolver;
        Object absent = null;
        DynamicColor.Companion.Builder builder = this.builder;
        DynamicColor dynamicColor = this.dynamicColor;
        switch (this.classId) {
            case 0: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                Function1 defaultPalette = dynamicColor.b;
                DynamicScheme scheme = (DynamicScheme) obj;
                // getClass() here only forces a NullPointerException when the argument is null.
                // The later cases use the same check.
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = defaultPalette;
                } else {
                    resolver = builder.b;
                }
                // For a scheme that is not SPEC_2025, a null builder.b, or one that returns null,
                // falls through to the color's own b. For a SPEC_2025 scheme, resolver already is
                // defaultPalette, so a null result leads to a second call of that same function.
                if (resolver != null) {
                    TonalPalette palette = (TonalPalette) resolver.invoke(scheme);
                    if (palette != null) {
                        return palette;
                    }
                }
                return (TonalPalette) defaultPalette.invoke(scheme);
            }
            case 1: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                Function1 defaultTone = dynamicColor.c;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = defaultTone;
                } else {
                    resolver = builder.c;
                }
                // The result is read as a Number and boxed again as a Double, so a function
                // returning any numeric type works. For example, a scheme that is not SPEC_2025
                // with a null builder.c takes its tone from dynamicColor.c.
                return Double.valueOf(((Number) (resolver != null ? resolver.invoke(scheme) : defaultTone.invoke(scheme))).doubleValue());
            }
            case 2: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = dynamicColor.e;
                } else {
                    resolver = builder.e;
                }
                // Unlike cases 0 and 1, there is no second lookup. A scheme that is not SPEC_2025
                // with a null builder.e returns 1.0 even when dynamicColor.e is set.
                return resolver != null ? (Double) resolver.invoke(scheme) : Double.valueOf(1.0d);
            }
            case 3: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = dynamicColor.f;
                } else {
                    resolver = builder.f;
                }
                // A null function gives null, not a fallback. Cases 4 to 6 and the default follow
                // the same pattern, each with its own field and result type.
                return resolver != null ? (DynamicColor) resolver.invoke(scheme) : absent;
            }
            case 4: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = dynamicColor.g;
                } else {
                    resolver = builder.g;
                }
                return resolver != null ? (DynamicColor) resolver.invoke(scheme) : absent;
            }
            case 5: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = dynamicColor.h;
                } else {
                    resolver = builder.h;
                }
                return resolver != null ? (ContrastCurve) resolver.invoke(scheme) : absent;
            }
            case 6: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = dynamicColor.i;
                } else {
                    resolver = builder.i;
                }
                return resolver != null ? (ToneDeltaPair) resolver.invoke(scheme) : absent;
            }
            // Any classId outside 0 to 6 lands here and uses field j.
            default: {
                ColorSpec.SpecVersion specVersion = ColorSpec.SpecVersion.SPEC_2025;
                DynamicScheme scheme = (DynamicScheme) obj;
                scheme.getClass();
                if (scheme.l == specVersion) {
                    resolver = dynamicColor.j;
                } else {
                    resolver = builder.j;
                }
                return resolver != null ? (Double) resolver.invoke(scheme) : absent;
            }
        }
    }
}
