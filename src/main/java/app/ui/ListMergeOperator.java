/*
 * Both variants run the same merge and differ only in which of two Streams.ArrayCollector classes
 * has its static field read first. The first list must accept addAll, since an unmodifiable list
 * throws UnsupportedOperationException; the second is only read.
 */
package app.ui;

import java.util.List;
import java.util.Set;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

// Merges the second list into the first and returns the first.
public final class ListMergeOperator implements BinaryOperator {
    public final int variant;

    public ListMergeOperator(int i) {
        this.variant = i;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        switch (this.variant) {
            case 0: {
                Set set = Streams.ArrayCollector.a;
                list.addAll(list2);
                return list;
            }
            default: {
                Set set = org.apache.commons.lang3.Streams.ArrayCollector.a;
                list.addAll(list2);
                return list;
            }
        }
    }
}
