/*
 * Groups many small one-argument functions in one class, selected by mode. Modes 0 to 4 unwrap a
 * byte order mark, a map entry, a Double or a file filter. Mode 21 yields a constant, and modes 24
 * and 25 build a DynamicColor. The remaining modes take a DynamicScheme and either return null or
 * throw. The DynamicColor builders use other instances of this class as their helper functions, in
 * the same shapes DynamicColorFactory uses.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.filefilter.IOFileFilter;

public final class SchemeColorMapper implements Function {
    /**
     * Values above 28 or below 0 share the final throwing branch.
     */
    public final int mode;

    public SchemeColorMapper(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ByteOrderMark) obj).c();
            case 1:
                // Modes 1 and 2 return an entry's value or key. The cast throws ClassCastException
                // if that element is not a String.
                return (String) ((Map.Entry) obj).getValue();
            case 2:
                return (String) ((Map.Entry) obj).getKey();
            case 3:
                return (Double) obj;
            case 4:
                IOFileFilter filter = (IOFileFilter) obj;
                // Objects.requireNonNull makes a null filter throw NullPointerException here
                // rather than at a later use.
                Objects.requireNonNull(filter);
                return (IOFileFilter) filter;
            // These DynamicScheme modes only null-check the scheme through getClass(). Modes 5, 6,
            // 10, 12, 14, 16, 18, 26 and 28 then return null, while 7, 8, 9, 11, 13, 15, 17, 19,
            // 20, 22, 23, 27 and the default throw NullPointerException through throw null.
            case 5:
                ((DynamicScheme) obj).getClass();
                return null;
            case 6:
                ((DynamicScheme) obj).getClass();
                return null;
            case 7:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 8:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 9:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 10:
                ((DynamicScheme) obj).getClass();
                return null;
            case 11:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 12:
                ((DynamicScheme) obj).getClass();
                return null;
            case 13:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 14:
                ((DynamicScheme) obj).getClass();
                return null;
            case 15:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 16:
                ((DynamicScheme) obj).getClass();
                return null;
            case 17:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 18:
                ((DynamicScheme) obj).getClass();
                return null;
            case 19:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 20:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 21:
                // Mode 21 never reads or casts its input, so any object, including null, yields
                // 0.0.
                return 0.0;
            case 22:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 23:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 24:
                DynamicScheme scheme = (DynamicScheme) obj;
                // Mirrors DynamicColorFactory mode 0, with SchemeColorMapper(9) as the first
                // function, used both directly and inside the ContrastToneFunction, and null for
                // the other two.
                SchemeColorMapper mapper = new SchemeColorMapper(9);
                return DynamicColor.a(scheme, mapper, new DynamicColorValueFunction(scheme, 1), new ContrastToneFunction(mapper, scheme, null), null, null, null, new SchemeColorMapper(3));
            case 25:
                DynamicScheme scheme3 = (DynamicScheme) obj;
                // Mirrors DynamicColorFactory's non-zero mode, with SchemeColorMapper(8) as the
                // first function and a ContrastLevelFunction built over null.
                return DynamicColor.a(scheme3, new SchemeColorMapper(8), new DynamicColorValueFunction(scheme3, 0), new ContrastLevelFunction(null, scheme3), null, null, null, null);
            case 26:
                ((DynamicScheme) obj).getClass();
                return null;
            case 27:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 28:
                ((DynamicScheme) obj).getClass();
                return null;
            default:
                ((DynamicScheme) obj).getClass();
                throw null;
        }
    }
}
