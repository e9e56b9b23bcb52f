/*
 * IOSupplier over an UncheckedFilterReader. Variant 0 returns the result of the static b method
 * and any other variant returns the result of the static a method, each called with the stored
 * reader. An IOException from either propagates out of get.
 */
package app.ui;

import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderSupplier
implements IOSupplier {
    public final int variant;
    public final UncheckedFilterReader reader;

    public FilterReaderSupplier(UncheckedFilterReader uncheckedFilterReader, int variant) {
        this.variant = variant;
        this.reader = uncheckedFilterReader;
    }

    @Override
    public final Object get() throws IOException {
        int variant = this.variant;
        UncheckedFilterReader uncheckedFilterReader = this.reader;
        switch (variant) {
            default: {
                return UncheckedFilterReader.a(uncheckedFilterReader);
            }
            // Case 0 has no body, so it exits the switch and reaches the b call below.
            case 0: 
        }
        return UncheckedFilterReader.b(uncheckedFilterReader);
    }
}
