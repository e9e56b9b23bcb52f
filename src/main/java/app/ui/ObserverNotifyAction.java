/*
 * Passes one stored int to an ObservableInputStream observer's data(int) callback, in the
 * IOConsumer shape.
 */
package app.ui;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class ObserverNotifyAction implements IOConsumer {
    public final int value;

    public ObserverNotifyAction(int value) {
        this.value = value;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object obj) throws IOException {
        // The argument must be an Observer or the cast throws ClassCastException; an IOException
        // from data propagates to the caller.
        ObservableInputStream.Observer observer = (ObservableInputStream.Observer) obj;
        int i = ObservableInputStream.c;
        observer.data(this.value);
    }
}
