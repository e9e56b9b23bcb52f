/*
 * Consumer that casts each incoming object to ProfilingResult and passes it unchanged to the
 * producer scope's L method; an argument of any other type throws ClassCastException.
 */
package app.ui;

import android.os.ProfilingResult;

import java.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProfilingResultForwarder implements Consumer {
    public final ProducerScope producer;

    public ProfilingResultForwarder(ProducerScope producerScope) {
        this.producer = producerScope;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ProfilingResult profilingResult = (ProfilingResult) obj;
        this.producer.L(profilingResult);
    }
}
