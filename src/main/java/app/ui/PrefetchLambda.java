/*
 * Function1 whose use is fixed by the constructor. The LazyListState constructor builds kind 0,
 * which calls a on a NestedPrefetchScope for consecutive indexes starting at index. The single-int
 * constructor builds kind 1, which returns how far a staggered-grid item's index is from index.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchLambda implements Function1 {

    public final int kind;
    public final int index;

    public PrefetchLambda(LazyListState state, int index) {
        kind = 0;
        this.index = index;
    }
    
    public PrefetchLambda(int index) {
        kind = 1;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (kind) {
            case 0:
                NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope) arg0;
                Snapshot companion = Snapshot.Companion.a();
                Function1 readObserver = companion != null ? companion.e() : null;
                Snapshot.Companion.e(companion, Snapshot.Companion.b(companion), readObserver);
                int b = nestedPrefetchScope.b();
                // -1 means no explicit count was requested; fall back to two items
                int pageCount = b == -1 ? 2 : b;
                // For example, index 5 with b() returning 3 calls a(5), a(6) and a(7), and b()
                // returning -1 calls a(5) and a(6). Zero or any other negative count makes no
                // calls.
                int i = 0;
                while (i < pageCount) {
                    nestedPrefetchScope.a(index + i);
                    i++;
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                LazyStaggeredGridItemInfo lazyStaggeredGridItemInfo = (LazyStaggeredGridItemInfo) arg0;
                LazyStaggeredGridMeasureResult result = LazyStaggeredGridMeasureResultKt.a;
                // Returns a boxed Integer: an item at index 12 against a stored index of 10 gives
                // 2, and items before index give negative values.
                return lazyStaggeredGridItemInfo.getIndex() - index;
        }
    }
}
