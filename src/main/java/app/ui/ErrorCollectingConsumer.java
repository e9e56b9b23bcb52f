/*
 * Wraps an IOConsumer as a plain Consumer so that elements keep flowing through it after an
 * IOException. For each failure, exceptionFactory receives the element's position from counter and
 * the exception, and the IOException it returns is added to a list held in the shared exceptions
 * reference. The counter advances after every element, whether it failed or not.
 */
package app.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class ErrorCollectingConsumer implements Consumer {
    public final IOConsumer consumer;
    public final AtomicReference exceptions;
    public final IndexedExceptionFactory exceptionFactory;
    public final AtomicInteger counter;

    public ErrorCollectingConsumer(IOConsumer consumer, AtomicReference exceptions, IndexedExceptionFactory exceptionFactory, AtomicInteger counter) {
        this.consumer = consumer;
        this.exceptions = exceptions;
        this.exceptionFactory = exceptionFactory;
        this.counter = counter;
    }

    // Runs the consumer and collects any IOException, tagged with the element's index.
    @Override
    public final void accept(Object obj) {
        IOConsumer consumer = this.consumer;
        AtomicInteger counter = this.counter;
        try {
            consumer.accept(obj);
        } catch (IOException e) {
            AtomicReference exceptions = this.exceptions;
            // The list is created only on the first failure, so exceptions stays null when every
            // element succeeds.
            if (exceptions.get() == null) {
                exceptions.set(new ArrayList());
            }
            List list = (List) exceptions.get();
            Integer index = counter.get();
            list.add((IOException) exceptionFactory.apply(index, e));
        }
        // The increment sits outside the try, so indices match element positions: with counter
        // starting at 0, a failing third element is tagged 2. A non-IO exception from the consumer
        // skips this line and propagates.
        counter.incrementAndGet();
    }
}
