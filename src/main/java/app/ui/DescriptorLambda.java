/*
 * Provides no-argument functions that compute values for a captured
 * PluginGeneratedSerialDescriptor, with the variant choosing which value. Variant 0 returns b() of
 * the descriptor's GeneratedSerializer, or the constant PluginHelperInterfacesKt.a when there is
 * none. Variant 1 maps each serializer returned by a() to its c() value and passes the list to
 * Platform_commonKt.b. Any other variant combines the descriptor with the SerialDescriptor array
 * from its lazy field j.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DescriptorLambda implements Function0 {
    public final int variant;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorLambda(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.variant = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
        switch (i) {
            case 0:
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                // A null serializer field b is allowed here; the shared constant is returned in
                // its place.
                return generatedSerializer != null ? generatedSerializer.b() : PluginHelperInterfacesKt.a;
            case 1:
                GeneratedSerializer serializerSource = pluginGeneratedSerialDescriptor.b;
                if (serializerSource != null) {
                    KSerializer[] serializers = serializerSource.a();
                    // The list is sized to the array length because exactly one entry is added per
                    // serializer.
                    ArrayList arrayList = new ArrayList(serializers.length);
                    for (KSerializer kSerializer : serializers) {
                        arrayList.add(kSerializer.c());
                    }
                    return Platform_commonKt.b(arrayList);
                }
                // With no serializer, Platform_commonKt.b receives null rather than an empty list.
                return Platform_commonKt.b(null);
            default:
                // j.getValue() must yield a SerialDescriptor array, otherwise the cast throws.
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.j.getValue());
        }
    }
}
