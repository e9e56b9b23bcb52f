/*
 * Consumer that handles each ExtensionWindowAreaStatus in two steps. It first passes the status to
 * controller.b. It then converts the values of controller.d with CollectionsKt.J and sends the
 * result to the callbackFlow's channel through L.
 */
package app.ui;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class WindowAreaStatusConsumer2 implements Consumer2 {
    public final WindowAreaControllerImpl controller;
    public final ProducerScope producer;

    public WindowAreaStatusConsumer2(WindowAreaControllerImpl controller, ProducerScope producer) {
        this.controller = controller;
        this.producer = producer;
    }

    @Override
    public void accept(Object value) {
        WindowAreaControllerImpl controller = this.controller;
        ProducerScope $this$callbackFlow = this.producer;
        ExtensionWindowAreaStatus status = (ExtensionWindowAreaStatus) value;
        // Called before d is read, so the collection that gets sent is taken only after b returns.
        controller.b(status);
        SendChannel channel = $this$callbackFlow.getChannel();
        // Each status causes one send that carries every value in d, not just an entry for the
        // status that arrived.
        Collection areaInfos = controller.d.values();
        channel.L(CollectionsKt.J((Iterable) areaInfos));
    }
}
