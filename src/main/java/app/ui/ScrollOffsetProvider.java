/*
 * Supplier that returns e() of one of two SnapshotMutableIntStateImpl values held in the
 * ScrollNode's r field (a when kind is 0, d otherwise), boxed as a Float.
 */
package app.ui;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollOffsetProvider implements Function0 {
    public final int kind;
    public final ScrollNode scrollNode;

    public ScrollOffsetProvider(ScrollNode scrollNode, int kind) {
        this.kind = kind;
        this.scrollNode = scrollNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ScrollNode scrollNode = this.scrollNode;
        switch (kind) {
            case 0:
                // The int is widened to float, so values beyond 2^24 can lose precision.
                return Float.valueOf(((SnapshotMutableIntStateImpl) scrollNode.r.a).e());
            default:
                return Float.valueOf(((SnapshotMutableIntStateImpl) scrollNode.r.d).e());
        }
    }
}
