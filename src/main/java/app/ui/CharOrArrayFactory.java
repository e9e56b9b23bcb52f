/*
 * IntFunction whose result depends on kind: kind 0 turns the int into a one-character String, and
 * any other kind allocates a SevenZArchiveEntry array of that length.
 */
package app.ui;

import java.util.function.IntFunction;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.lang3.CharUtils;

public final class CharOrArrayFactory implements IntFunction {
    public final int kind;

    public CharOrArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                int charUtilsValue = CharUtils.a;
                // The int is narrowed to a char, so 65 yields "A" and anything above 65535 wraps
                // around.
                return String.valueOf((char) i);
            default:
                // A negative length throws NegativeArraySizeException.
                return new SevenZArchiveEntry[i];
        }
    }
}
