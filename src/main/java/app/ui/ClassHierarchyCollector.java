/*
 * Acts as one of two pair consumers chosen by kind. Kind 0 records a pair of classes into
 * ClassUtils.b; any other kind appends the second argument to a List passed as the first.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.ClassUtils;

public final class ClassHierarchyCollector implements BiConsumer {
    public final int $kind;

    public ClassHierarchyCollector(int i) {
        this.$kind = i;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Class<?> cls = (Class) obj;
                Class<?> cls2 = (Class) obj2;
                HashMap map = ClassUtils.a;
                // Equal classes are skipped, so accept(A, A) stores nothing, while accept(A, B)
                // puts B as the key with A as its value.
                if (!cls.equals(cls2)) {
                    ClassUtils.b.put(cls2, cls);
                    return;
                }
                return;
            default:
                ((List) obj).add(obj2);
                return;
        }
    }
}
