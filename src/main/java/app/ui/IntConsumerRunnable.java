/*
 * Holds an int and an IntConsumer so that the consumer can be called later as a Runnable. run
 * passes the int to accept, and kind 0 and every other kind do the same.
 */
package app.ui;

import java.util.function.IntConsumer;

public final class IntConsumerRunnable implements Runnable {
    public final int kind;
    public final IntConsumer consumer;
    public final int value;

    /**
     * The second parameter becomes the stored value and the third becomes the kind.
     */
    public IntConsumerRunnable(IntConsumer intConsumer, int op, int kind) {
        this.kind = kind;
        this.consumer = intConsumer;
        this.value = op;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        IntConsumer consumer = this.consumer;
        switch (kind) {
            case 0:
                consumer.accept(value);
                return;
            default:
                consumer.accept(value);
                return;
        }
    }
}
