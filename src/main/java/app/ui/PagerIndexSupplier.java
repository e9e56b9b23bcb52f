/*
 * Reads a page index from a PagerState on each invoke and returns it boxed, with kind choosing
 * which reading of the state is used. Nothing is cached, so each call sees the state's current
 * values.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

public final class PagerIndexSupplier implements Function0 {
    public final int kind;
    public final PagerState state;

    public PagerIndexSupplier(PagerState pagerState, int kind) {
        this.kind = kind;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int page;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both return n().
                page = this.state.n();
                return Integer.valueOf(page);
            case 1:
                page = this.state.n();
                return Integer.valueOf(page);
            case 2:
                PagerState pagerState = this.state;
                // When k.a() holds, the int stored in t is returned; otherwise k() is.
                return Integer.valueOf(pagerState.k.a() ? ((SnapshotMutableIntStateImpl) pagerState.t).e() : pagerState.k());
            default:
                // s holding -1 means no pending target. The threshold is min(q.y1(56), o()/2)
                // divided by o(); with o() at 1000 and y1 giving 100, it is 0.1. The chosen page
                // goes through j before it is boxed.
                PagerState pager = this.state;
                // While scrolling: a pending target if set, otherwise the neighbour page once the offset passes the threshold
                return Integer.valueOf(pager.j(pager.k.a() ? ((SnapshotMutableIntStateImpl) pager.s).e() != -1 ? ((SnapshotMutableIntStateImpl) pager.s).e() : Math.abs(pager.l()) >= Math.abs(Math.min(pager.q.y1(56.0f), pager.o() / 2.0f) / pager.o()) ? ((Boolean) ((SnapshotMutableStateImpl) pager.H).getValue()).booleanValue() ? pager.e + 1 : pager.e : pager.k() : pager.k()));
        }
    }
}
