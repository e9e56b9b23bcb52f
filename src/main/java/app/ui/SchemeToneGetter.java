/*
 * Groups many small getters over a DynamicScheme into one Function1, with the getter chosen by
 * $switch_field fixed at construction. Some cases return one of the scheme's palettes (fields e,
 * g, h, i and k). Others return a Double that comes from the scheme's boolean c, a constant, a
 * field of a palette, or a contrast curve. Every case null-checks the scheme through getClass
 * before reading it, so a null argument throws NullPointerException.
 */
package app.ui;

import com.materialkolor.dislike.DislikeAnalyzer;
import com.materialkolor.dynamiccolor.ColorSpec2021;
import com.materialkolor.dynamiccolor.ContrastCurve;
import com.materialkolor.hct.Hct;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class SchemeToneGetter implements Function1 {
    public final int $switch_field;

    /**
     * The spec argument is not stored; this constructor only selects case 1.
     */
    public SchemeToneGetter(ColorSpec2021 spec) {
        this.$switch_field = 1;
    }

    public SchemeToneGetter(int i) {
        this.$switch_field = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$switch_field) {
            case 0:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                dynamicScheme.getClass();
                return dynamicScheme.g;
            case 1:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                dynamicScheme2.getClass();
                boolean z = dynamicScheme2.c;
                // Monochrome schemes stop here, returning 60.0 when c is true and 49.0 otherwise,
                // before ColorSpec2021.n is consulted.
                if (dynamicScheme2.b == Variant.MONOCHROME) {
                    return Double.valueOf(z ? 60.0 : 49.0);
                }
                // When n is false, the value is 30.0 if c is true and 90.0 otherwise.
                if (!ColorSpec2021.n(dynamicScheme2)) {
                    return Double.valueOf(z ? 30.0 : 90.0);
                }
                // Otherwise an Hct is built from the a and b values of palette g and the scheme's
                // a.d. It is passed through DislikeAnalyzer.a, and the d of the result is
                // returned.
                TonalPalette tonalPalette = dynamicScheme2.g;
                double d = tonalPalette.a;
                double d2 = tonalPalette.b;
                double d3 = dynamicScheme2.a.d;
                return Double.valueOf(DislikeAnalyzer.a(Hct.Companion.a(d, d2, d3)).d);
            case 2:
                ((DynamicScheme) obj).getClass();
                // Each call builds a fresh curve with the same four fixed values; the scheme is
                // only null-checked.
                return new ContrastCurve(1.0d, 1.0d, 3.0d, 4.5d);
            case 3:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                dynamicScheme3.getClass();
                return dynamicScheme3.e;
            case 4:
                ((DynamicScheme) obj).getClass();
                // Cases 4 and 26 return 0.0 whatever the scheme holds.
                return Double.valueOf(0.0d);
            case 5:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                dynamicScheme4.getClass();
                // Cases 5, 16 and 24 and the default read d from the c of palettes e, k, g and i
                // respectively.
                return Double.valueOf(dynamicScheme4.e.c.d);
            case 6:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                dynamicScheme5.getClass();
                return dynamicScheme5.i;
            case 7:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                dynamicScheme6.getClass();
                // Cases like this choose between two constants based on c: here 80.0 when c is
                // true and 30.0 when it is false.
                return Double.valueOf(dynamicScheme6.c ? 80.0 : 30.0);
            case 8:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                dynamicScheme7.getClass();
                return dynamicScheme7.e;
            case 9:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                dynamicScheme8.getClass();
                return Double.valueOf(dynamicScheme8.c ? 80.0 : 40.0);
            case 10:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                dynamicScheme9.getClass();
                return dynamicScheme9.h;
            case 11:
                DynamicScheme dynamicScheme10 = (DynamicScheme) obj;
                dynamicScheme10.getClass();
                // Cases 11, 13, 20 and 27 all return 10.0 when c is true and 90.0 otherwise.
                return Double.valueOf(dynamicScheme10.c ? 10.0 : 90.0);
            case 12:
                DynamicScheme dynamicScheme11 = (DynamicScheme) obj;
                dynamicScheme11.getClass();
                return dynamicScheme11.h;
            case 13:
                DynamicScheme dynamicScheme12 = (DynamicScheme) obj;
                dynamicScheme12.getClass();
                return Double.valueOf(dynamicScheme12.c ? 10.0 : 90.0);
            case 14:
                DynamicScheme dynamicScheme13 = (DynamicScheme) obj;
                dynamicScheme13.getClass();
                return dynamicScheme13.k;
            case 15:
                DynamicScheme dynamicScheme14 = (DynamicScheme) obj;
                dynamicScheme14.getClass();
                return dynamicScheme14.h;
            case 16:
                DynamicScheme dynamicScheme15 = (DynamicScheme) obj;
                dynamicScheme15.getClass();
                return Double.valueOf(dynamicScheme15.k.c.d);
            case 17:
                DynamicScheme dynamicScheme16 = (DynamicScheme) obj;
                dynamicScheme16.getClass();
                return dynamicScheme16.h;
            case 18:
                DynamicScheme dynamicScheme17 = (DynamicScheme) obj;
                dynamicScheme17.getClass();
                // With c true, the value comes from a curve of 24, 24, 29 and 34 evaluated at the
                // scheme's d. With c false it is 98.0, and no curve is built.
                return Double.valueOf(dynamicScheme17.c ? new ContrastCurve(24.0d, 24.0d, 29.0d, 34.0d).a(dynamicScheme17.d) : 98.0d);
            case 19:
                DynamicScheme dynamicScheme18 = (DynamicScheme) obj;
                dynamicScheme18.getClass();
                return dynamicScheme18.h;
            case 20:
                DynamicScheme dynamicScheme19 = (DynamicScheme) obj;
                dynamicScheme19.getClass();
                return Double.valueOf(dynamicScheme19.c ? 10.0 : 90.0);
            case 21:
                DynamicScheme dynamicScheme20 = (DynamicScheme) obj;
                dynamicScheme20.getClass();
                return dynamicScheme20.i;
            case 22:
                DynamicScheme dynamicScheme21 = (DynamicScheme) obj;
                dynamicScheme21.getClass();
                // The order is reversed from case 7: 30.0 when c is true and 80.0 otherwise.
                return Double.valueOf(dynamicScheme21.c ? 30.0 : 80.0);
            case 23:
                DynamicScheme dynamicScheme22 = (DynamicScheme) obj;
                dynamicScheme22.getClass();
                return dynamicScheme22.g;
            case 24:
                DynamicScheme dynamicScheme23 = (DynamicScheme) obj;
                dynamicScheme23.getClass();
                return Double.valueOf(dynamicScheme23.g.c.d);
            case 25:
                DynamicScheme dynamicScheme24 = (DynamicScheme) obj;
                dynamicScheme24.getClass();
                return dynamicScheme24.h;
            case 26:
                DynamicScheme dynamicScheme25 = (DynamicScheme) obj;
                dynamicScheme25.getClass();
                return Double.valueOf(0.0d);
            case 27:
                DynamicScheme dynamicScheme26 = (DynamicScheme) obj;
                dynamicScheme26.getClass();
                return Double.valueOf(dynamicScheme26.c ? 10.0 : 90.0);
            case 28:
                DynamicScheme dynamicScheme27 = (DynamicScheme) obj;
                dynamicScheme27.getClass();
                return dynamicScheme27.i;
            default:
                // Any unlisted number lands here and reads palette i.
                DynamicScheme dynamicScheme28 = (DynamicScheme) obj;
                dynamicScheme28.getClass();
                return Double.valueOf(dynamicScheme28.i.c.d);
        }
    }
}
