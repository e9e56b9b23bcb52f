package app.ui;

import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * Wraps one static call on UncheckedBufferedReader as an IOSupplier. The variant chosen at
 * construction picks which of the three calls get() makes on the stored reader. Any IOException
 * from that call passes through get() unchanged.
 */
public final class ReaderSupplier implements IOSupplier {
    public final int variant;
    public final UncheckedBufferedReader reader;

    public ReaderSupplier(UncheckedBufferedReader reader, int variant) {
        this.variant = variant;
        this.reader = reader;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        switch (this.variant) {
            case 0:
                // Variant 0 calls c, variant 1 calls b, and any other value falls to a.
                return UncheckedBufferedReader.c(this.reader);
            case 1:
                return UncheckedBufferedReader.b(this.reader);
            default:
                return UncheckedBufferedReader.a(this.reader);
        }
    }
}
