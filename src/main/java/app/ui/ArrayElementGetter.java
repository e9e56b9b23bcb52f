/*
 * Reads one element from a primitive array picked by a mode code and returns it boxed, so arrays
 * of every primitive kind can be read through one IntFunction.
 */
package app.ui;

import java.util.function.IntFunction;

public final class ArrayElementGetter implements IntFunction {
    public final Object array;
    public final int mode;

    public ArrayElementGetter(int mode, Object array) {
        this.mode = mode;
        this.array = array;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        // The mode must match the array's runtime type, or the cast throws ClassCastException. Any
        // mode outside 0 to 6 reads the array as a double[], and an index out of range throws
        // ArrayIndexOutOfBoundsException.
        switch (this.mode) {
            case 0:
                return ((long[]) this.array)[i];
            case 1:
                return ((short[]) this.array)[i];
            case 2:
                return ((byte[]) this.array)[i];
            case 3:
                return ((float[]) this.array)[i];
            case 4:
                return ((char[]) this.array)[i];
            case 5:
                return ((int[]) this.array)[i];
            case 6:
                // Returns the shared Boolean constants instead of allocating a new box.
                return ((boolean[]) this.array)[i] ? Boolean.TRUE : Boolean.FALSE;
            default:
                return ((double[]) this.array)[i];
        }
    }
}
