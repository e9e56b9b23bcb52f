/*
 * Captures every argument of one pager call so Compose can restart it. The constructor stores the
 * arguments, and each invoke replays the same call to LazyLayoutPagerKt.a with the Composer that
 * Compose supplies and with change flags derived again from the stored words. The change bits for
 * the many parameters are split across two ints, and only the first of them gets the forced bit.
 * No state changes between calls, so the object can be invoked any number of times with the same
 * result.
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

public final class LazyPagerLambda implements Function2 {
    public final Modifier modifier;
    public final PagerState state;
    public final PaddingValues contentPadding;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean scrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final PageSize pageSize;
    public final NestedScrollConnection pageNestedScrollConnection;
    public final Alignment.Vertical verticalAlignment;
    public final SnapPosition snapPosition;
    public final ComposableLambdaImpl pageContent;
    /**
     * Change bits for the earlier parameters of the call; invoke ORs in bit 0 before recomputing
     * them.
     */
    public final int changed;
    /**
     * Change bits for the later parameters; these go through updateChangedFlags without bit 0,
     * because the force bit belongs only in the first word.
     */
    public final int changed1;

    public LazyPagerLambda(Modifier modifier, PagerState pagerState, PaddingValues paddingValues, TargetedFlingBehavior targetedFlingBehavior, boolean scrollEnabled, OverscrollEffect overscrollEffect, PageSize pageSize, NestedScrollConnection nestedScrollConnection, Alignment.Vertical vertical, SnapPosition snapPosition, ComposableLambdaImpl composableLambdaImpl, int changed, int changed1) {
        Orientation orientation = Orientation.Vertical;
        this.modifier = modifier;
        this.state = pagerState;
        this.contentPadding = paddingValues;
        this.flingBehavior = targetedFlingBehavior;
        this.scrollEnabled = scrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.pageSize = pageSize;
        this.pageNestedScrollConnection = nestedScrollConnection;
        this.verticalAlignment = vertical;
        this.snapPosition = snapPosition;
        this.pageContent = composableLambdaImpl;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flagsArg) {
        Orientation orientation = Orientation.Vertical;
        Composer composer = (Composer) obj;
        ((Integer) flagsArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments go out in the order they were captured, with the Composer placed just before
        // the two flag words.
        LazyLayoutPagerKt.a(this.modifier, this.state, this.contentPadding, this.flingBehavior, this.scrollEnabled, this.overscrollEffect, this.pageSize, this.pageNestedScrollConnection, this.verticalAlignment, this.snapPosition, this.pageContent, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
