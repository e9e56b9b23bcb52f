/*
 * Carries one byte range so that it can be handed to an ObservableInputStream.Observer through the
 * IOConsumer interface.
 */
package app.ui;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class ObserverWriteConsumer implements IOConsumer {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ObserverWriteConsumer(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    /**
     * The argument must be an ObservableInputStream.Observer. The array, offset and length are
     * passed exactly as stored, with no bounds check here.
     */
    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object obj) {
        int ignored = ObservableInputStream.c;
        ((ObservableInputStream.Observer) obj).data(this.bytes, this.offset, this.length);
    }
}
