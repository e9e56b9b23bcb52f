/*
 * Turns each integer it receives into a WindowAreaCapability.Status and hands it to the
 * controller's c for Operation.b, together with window metrics taken at that moment. It then sends
 * the values of controller.d, passed through CollectionsKt.J, to the channel of the producer it
 * was built with. One instance links one controller to one producer scope.
 */
package app.ui;

import androidx.window.area.WindowAreaCapability;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.adapter.WindowAreaAdapter;
import androidx.window.layout.WindowMetrics;
import androidx.window.reflection.Consumer2;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class WindowAreaStatusConsumer implements Consumer2 {
    public final WindowAreaControllerImpl controller;
    public final ProducerScope producer;

    public WindowAreaStatusConsumer(final WindowAreaControllerImpl controller, final ProducerScope producer) {
        this.controller = controller;
        this.producer = producer;
    }

    @Override
    public final void accept(final Object value) {
        // value must be a boxed Integer; null or any other type throws before the controller is
        // touched.
        final int intValue = (int) value;
        final WindowAreaControllerImpl controller = this.controller;
        final ProducerScope producerScope = this.producer;
        final WindowMetrics metrics = WindowAreaControllerImpl.a(controller.b);
        final WindowAreaCapability.Status status = WindowAreaAdapter.a(intValue);
        final WindowAreaCapability.Operation operation = WindowAreaCapability.Operation.b;
        controller.c(operation, status, metrics);
        SendChannel channel = producerScope.q();
        // These values are read only after c has run for this status.
        final Collection values = controller.d.values();
        channel.L(CollectionsKt.J(values));
    }
}
