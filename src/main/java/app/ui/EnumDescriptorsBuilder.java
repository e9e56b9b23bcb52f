/*
 * Builds one object-kind SerialDescriptor for each enum element. Each is named serialName, a dot,
 * and the matching entry of enumDescriptor.e. The returned array has exactly count slots, filled
 * in order, and count 0 yields an empty array.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class EnumDescriptorsBuilder implements Function0 {
    public final int count;
    public final String serialName;
    public final EnumDescriptor enumDescriptor;

    public EnumDescriptorsBuilder(int count, String serialName, EnumDescriptor enumDescriptor) {
        this.count = count;
        this.serialName = serialName;
        this.enumDescriptor = enumDescriptor;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        SerialDescriptor[] descriptors = new SerialDescriptor[count];
        int i = 0;
        while (i < count) {
            // Example: serialName Color and entry RED give Color.RED; a count larger than the e
            // array ends with ArrayIndexOutOfBoundsException.
            String elementName = serialName + "." + enumDescriptor.e[i];
            // No type parameters are attached, and the element count argument is read from b of a
            // newly created builder.
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            if (!StringsKt.o(elementName)) {
                StructureKind classKind = StructureKind.CLASS.INSTANCE;
                StructureKind objectKind = StructureKind.OBJECT.INSTANCE;
                if (objectKind != classKind) {
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(elementName);
                    descriptors[i] = new SerialDescriptorImpl(elementName, objectKind, builder.b.size(), ArraysKt.u(typeParameters), builder);
                    i++;
                    continue;
                }
                ArgumentErrors.raise("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                return null;
            }
            // A name rejected by StringsKt.o stops the loop, and the call returns null instead of
            // a partly filled array.
            ArgumentErrors.raise("Blank serial names are prohibited");
            return null;
        }
        return descriptors;
    }
}
