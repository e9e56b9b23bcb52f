/*
 * Maps a DynamicScheme to a tone-related value taken from a ColorSpec2025, using one of eleven
 * branches chosen by the mode fixed at construction. Nine of the branches check the scheme's
 * platform field j. All but one of those nine return null when j does not match. The result is
 * typed as Object so one class can serve every branch, and callers must cast it to what their mode
 * yields.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.ToneDeltaPair;
import com.materialkolor.dynamiccolor.TonePolarity;
import com.materialkolor.scheme.DynamicScheme;

import kotlin.jvm.functions.Function1;

public final class ColorSpecToneFunction implements Function1 {
    /**
     * Selects the branch in invoke. Values without a case of their own (10 and up, or negative)
     * fall to the default ToneDeltaPair branch.
     */
    public final int mode;
    public final ColorSpec2025 spec;

    public ColorSpecToneFunction(ColorSpec2025 spec, int mode) {
        this.mode = mode;
        this.spec = spec;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-DynamicScheme argument. The getClass()
        // calls that follow turn a null scheme into a NullPointerException, even in branches such
        // as mode 0 that never read it.
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (this.mode) {
            case 0:
                scheme.getClass();
                return spec.m();
            case 1:
                scheme.getClass();
                // Branch 1 reads z() from the spec but evaluates it against a scheme derived by
                // DynamicScheme.Companion.a, not the one passed in.
                DynamicScheme scheme2 = DynamicScheme.Companion.a(scheme);
                return spec.z().a(scheme2);
            case 2:
                scheme.getClass();
                // Branches 2, 3, 6 and 8 are identical. On PHONE they choose w() when the boolean
                // c is true and x() when it is false, and any other platform gets null.
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return scheme.c ? spec.w() : spec.x();
                }
                return null;
            case 3:
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return scheme.c ? spec.w() : spec.x();
                }
                return null;
            case 4:
                scheme.getClass();
                // Branches 4, 7 and 9 differ only in the pair of spec values (p/G, t/H, z/L). On
                // WATCH each builds a pair with delta 10.0, DARKER polarity and the FARTHER
                // constraint, and otherwise returns null.
                return scheme.j == DynamicScheme.Platform.WATCH ? new ToneDeltaPair(spec.p(), spec.G(), 10.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : null;
            case 5:
                scheme.getClass();
                // This is the only branch that never returns null: PHONE picks w() or x() by c,
                // and any other platform gets J().
                return scheme.j == DynamicScheme.Platform.PHONE ? scheme.c ? spec.w() : spec.x() : spec.J();
            case 6:
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return scheme.c ? spec.w() : spec.x();
                }
                return null;
            case 7:
                scheme.getClass();
                return scheme.j == DynamicScheme.Platform.WATCH ? new ToneDeltaPair(spec.t(), spec.H(), 10.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : null;
            case 8:
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return scheme.c ? spec.w() : spec.x();
                }
                return null;
            case 9:
                scheme.getClass();
                return scheme.j == DynamicScheme.Platform.WATCH ? new ToneDeltaPair(spec.z(), spec.L(), 10.0d, TonePolarity.DARKER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : null;
            default:
                scheme.getClass();
                // On PHONE the default pairs t() with s() at the smaller delta 5.0 with
                // RELATIVE_LIGHTER polarity, keeping the same trailing false and 16 as the WATCH
                // branches.
                return scheme.j == DynamicScheme.Platform.PHONE ? new ToneDeltaPair(spec.t(), spec.s(), 5.0d, TonePolarity.RELATIVE_LIGHTER, false, ToneDeltaPair.DeltaConstraint.FARTHER, 16) : null;
        }
    }
}
