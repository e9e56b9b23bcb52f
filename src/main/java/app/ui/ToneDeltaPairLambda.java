/*
 * Builds a ToneDeltaPair from two roles of a stored ColorSpec2021, with kind choosing the roles
 * and the polarity. Every pair uses a delta of 10.0, a trailing null and 32. Two patterns occur,
 * LIGHTER with true and NEARER with false, and they are never mixed. The invoke argument is
 * ignored; only the stored spec is read.
 */
package app.ui;

import com.materialkolor.dynamiccolor.ColorSpec2021;
import com.materialkolor.dynamiccolor.ToneDeltaPair;
import com.materialkolor.dynamiccolor.TonePolarity;

import kotlin.jvm.functions.Function1;

public final class ToneDeltaPairLambda implements Function1 {
    // Selects which tone delta pair is built for the scheme argument.
    public final int kind;
    public final ColorSpec2021 spec;

    public ToneDeltaPairLambda(ColorSpec2021 colorSpec2021, int i) {
        this.kind = i;
        this.spec = colorSpec2021;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.kind;
        ColorSpec2021 colorSpec2021 = this.spec;
        // Several kinds build the same pair. Kinds 0 and 6 use q and r, 1 and the default use u
        // and v, 3 and 4 use A and B, 2 and 9 use t and s, 5 and 8 use p and o, 7 and 11 use z and
        // y, and 10 and 12 use k and j. Changing one of these entries leaves its twin as it was.
        switch (i) {
            case 0:
                return new ToneDeltaPair(colorSpec2021.q(), colorSpec2021.r(), 10.0d, TonePolarity.LIGHTER, true, null, 32);
            case 1:
                return new ToneDeltaPair(colorSpec2021.u(), colorSpec2021.v(), 10.0d, TonePolarity.LIGHTER, true, null, 32);
            case 2:
                return new ToneDeltaPair(colorSpec2021.t(), colorSpec2021.s(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 3:
                return new ToneDeltaPair(colorSpec2021.A(), colorSpec2021.B(), 10.0d, TonePolarity.LIGHTER, true, null, 32);
            case 4:
                return new ToneDeltaPair(colorSpec2021.A(), colorSpec2021.B(), 10.0d, TonePolarity.LIGHTER, true, null, 32);
            case 5:
                return new ToneDeltaPair(colorSpec2021.p(), colorSpec2021.o(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 6:
                return new ToneDeltaPair(colorSpec2021.q(), colorSpec2021.r(), 10.0d, TonePolarity.LIGHTER, true, null, 32);
            case 7:
                return new ToneDeltaPair(colorSpec2021.z(), colorSpec2021.y(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 8:
                return new ToneDeltaPair(colorSpec2021.p(), colorSpec2021.o(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 9:
                return new ToneDeltaPair(colorSpec2021.t(), colorSpec2021.s(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 10:
                return new ToneDeltaPair(colorSpec2021.k(), colorSpec2021.j(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 11:
                return new ToneDeltaPair(colorSpec2021.z(), colorSpec2021.y(), 10.0d, TonePolarity.NEARER, false, null, 32);
            case 12:
                return new ToneDeltaPair(colorSpec2021.k(), colorSpec2021.j(), 10.0d, TonePolarity.NEARER, false, null, 32);
            // Kinds 13 and above, or negative kinds, take this branch and give the same pair as
            // kind 1.
            default:
                return new ToneDeltaPair(colorSpec2021.u(), colorSpec2021.v(), 10.0d, TonePolarity.LIGHTER, true, null, 32);
        }
    }
}
