/*
 * Function objects keyed by kind that map a DynamicScheme from the Material color utilities to a
 * result. Only kinds 12 and 26 build a DynamicColor, each through DynamicColor.c with two function
 * objects and two nulls; every other kind ends without building one.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorSpec implements Function {

    public final int kind;

    public SchemeColorSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object paramScheme) {
        // The cast runs before the switch, so an argument that is not a DynamicScheme fails with
        // ClassCastException whatever the kind.
        DynamicScheme scheme = (DynamicScheme) paramScheme;
        switch (this.kind) {

            case  0: {
                throw null;
            }

            case  1: {
                throw null;
            }

            case  2: {
                return null;
            }

            case  3: {
                throw null;
            }

            case  4: {
                return null;
            }

            case  5: {
                throw null;
            }

            case  6: {
                return null;
            }

            case  7: {
                throw null;
            }

            case  8: {
                return null;
            }

            case  9: {
                throw null;
            }

            case  10: {
                return null;
            }

            case  11: {
                throw null;
            }

            case  12: {
                // The two functions handed to DynamicColor.c are further instances of this class
                // with kinds 27 and 29, so what they do is whatever those kind values select.
                return DynamicColor.c(new SchemeColorSpec(27), new SchemeColorSpec(29), null, null);
            }

            case  13: {
                return null;
            }

            case  14: {
                throw null;
            }

            case  15: {
                return null;
            }

            case  16: {
                throw null;
            }

            case  17: {
                return null;
            }

            case  18: {
                return null;
            }

            case  19: {
                throw null;
            }

            case  20: {
                return null;
            }

            case  21: {
                throw null;
            }

            case  22: {
                return null;
            }

            case  23: {
                throw null;
            }

            case  24: {
                return null;
            }

            case  25: {
                throw null;
            }

            case  26: {
                // Here the two functions come from DynamicColorLambda with kinds 23 and 24 instead
                // of from this class.
                return DynamicColor.c(new DynamicColorLambda(23), new DynamicColorLambda(24), null, null);
            }

            case  27: {
                return null;
            }

            case  28: {
                throw null;
            }

            default: {
                throw null;
            }
        }
    }

    /**
     * The MaterialDynamicColors argument is not stored; only kind is kept, just as with the
     * one-argument constructor.
     */
    public SchemeColorSpec(MaterialDynamicColors folder, int kind) {
        this(kind);
    }
}
