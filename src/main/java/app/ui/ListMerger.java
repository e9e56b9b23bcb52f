package app.ui;

import java.util.List;
import java.util.function.BinaryOperator;

/**
 * Merges two lists by appending all of the second list to the first list and returning the first.
 * Both variants do the same work. The first list is changed in place, so it must be mutable;
 * otherwise addAll throws UnsupportedOperationException.
 */
public final class ListMerger implements BinaryOperator {
    public final int variant;

    public ListMerger(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                List list = (List) first;
                list.addAll((List) second);
                // The same list object is returned rather than a copy, which is what a reduction
                // combiner expects.
                return list;
            }
            default: {
                List list = (List) first;
                list.addAll((List) second);
                return list;
            }
        }
    }
}
