/*
 * IOSupplier that defers one of two static calls on a stored stream until get is called. Mode 0
 * runs b, any other mode runs a, and an IOException from either call reaches the caller.
 */
package app.ui;

import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class StreamSupplier implements IOSupplier {
    public final int mode;
    public final UncheckedFilterInputStream stream;

    public StreamSupplier(UncheckedFilterInputStream uncheckedFilterInputStream, int i) {
        mode = i;
        stream = uncheckedFilterInputStream;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        int i = mode;
        UncheckedFilterInputStream uncheckedFilterInputStream = stream;
        switch (i) {
            case 0:
                return UncheckedFilterInputStream.b(uncheckedFilterInputStream);
            default:
                return UncheckedFilterInputStream.a(uncheckedFilterInputStream);
        }
    }
}
