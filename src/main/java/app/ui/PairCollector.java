/*
 * A BiConsumer whose behavior depends on kind. Kind 0 receives two classes and records valueType
 * mapped to keyType in ClassUtils.b. Every other kind appends the second argument to the List
 * passed as the first.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.ClassUtils;

public final class PairCollector implements BiConsumer {
    public final int kind;

    public PairCollector(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Class keyType = (Class) obj;
                Class valueType = (Class) obj2;
                HashMap mappings = ClassUtils.a;
                // Record the reverse mapping unless both sides are the same class.
                if (!keyType.equals(valueType)) {
                    ClassUtils.b.put(valueType, keyType);
                }
                return;
            }
            default:
                ((List<Object>) obj).add(obj2);
        }
    }
}
