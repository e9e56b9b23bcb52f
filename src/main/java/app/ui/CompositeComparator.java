/*
 * Acts as a Comparator whose rule is chosen by kind. Kind 0 reads payload as an array of selector
 * functions and builds a multi-key ordering from them. Any other kind reads payload as a
 * two-argument function whose Number result is the comparison.
 */
package app.ui;

import androidx.compose.ui.semantics.SemanticsSortKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeComparator implements Comparator {
    public final int kind;
    public final Object payload;

    public CompositeComparator(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Compare by each selector in turn until one of them differs
                Function1[] selectors = (Function1[]) payload;
                result = 0;
                for (Function1 selector : selectors) {
                    int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                return result;
            default:
                Function2 comparator = (Function2) payload;
                Comparator[] comparators = SemanticsSortKt.a;
                // The function's result is read as a Number and narrowed to int, so it must return
                // a boxed numeric value.
                return ((Number) comparator.invoke(first, second)).intValue();
        }
    }
}
