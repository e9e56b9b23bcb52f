/*
 * Captures every argument of one LazyLayoutPagerKt.a call and repeats that call whenever it is
 * invoked with a Composer and an Integer. The pager state, content padding, fling behavior, scroll
 * flag, overscroll effect, page size, nested scroll connection, vertical alignment, snap position
 * and item content are all fixed at construction. Each invocation therefore passes the same
 * configuration, and only the Composer differs from call to call.
 */
package app.ui;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final Modifier $modifier;
    public final PagerState $state;
    public final PaddingValues $contentPadding;
    public final TargetedFlingBehavior $flingBehavior;
    public final boolean $userScrollEnabled;
    public final OverscrollEffect $overscrollEffect;
    public final PageSize $pageSize;
    public final NestedScrollConnection $nestedScrollConnection;
    public final Alignment.Vertical $alignment;
    public final SnapPosition $snapPosition;
    public final ComposableLambdaImpl $itemContent;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters arrive in the same order they are handed to LazyLayoutPagerKt.a; at call time the
     * Composer is inserted after the item content.
     */
    public PagerContent(Modifier modifier, PagerState pagerState, PaddingValues paddingValues, TargetedFlingBehavior targetedFlingBehavior, boolean z, OverscrollEffect overscrollEffect, PageSize pageSize, NestedScrollConnection nestedScrollConnection, Alignment.Vertical vertical, SnapPosition snapPosition, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        Orientation orientation = Orientation.Vertical;
        this.$modifier = modifier;
        this.$state = pagerState;
        this.$contentPadding = paddingValues;
        this.$flingBehavior = targetedFlingBehavior;
        this.$userScrollEnabled = z;
        this.$overscrollEffect = overscrollEffect;
        this.$pageSize = pageSize;
        this.$nestedScrollConnection = nestedScrollConnection;
        this.$alignment = vertical;
        this.$snapPosition = snapPosition;
        this.$itemContent = composableLambdaImpl;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Orientation orientation = Orientation.Vertical;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $$changed gets its lowest bit set before RecomposeScopeImplKt.a, so 4 becomes 5.
        // $$default goes through RecomposeScopeImplKt.a without that bit.
        int iA = RecomposeScopeImplKt.a(this.$$changed | 1);
        int iA2 = RecomposeScopeImplKt.a(this.$$default);
        LazyLayoutPagerKt.a(this.$modifier, this.$state, this.$contentPadding, this.$flingBehavior, this.$userScrollEnabled, this.$overscrollEffect, this.$pageSize, this.$nestedScrollConnection, this.$alignment, this.$snapPosition, this.$itemContent, composer, iA, iA2);
        return Unit.a;
    }
}
