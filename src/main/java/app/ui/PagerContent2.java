/*
 * Holds every argument of a pager call and, when invoked with a Composer, passes them all to
 * PagerKt.a in one call. Storing them lets the same call be re-run later with identical inputs.
 * Only the composer is supplied at invoke time.
 */
package app.ui;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent2 implements Function2 {
    /**
     * All captured values are handed to PagerKt.a in field declaration order, from pagerState
     * through content, so any new field must also be placed at the matching position in that call.
     */
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final Alignment.Vertical verticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    /**
     * The page content lambda, passed last among the captured values.
     */
    public final ComposableLambdaImpl content;

    public PagerContent2(PagerState pagerState, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, Alignment.Vertical verticalAlignment, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, ComposableLambdaImpl content, int changedBits) {
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked by getClass() and then not used. The
        // changed-flags value comes from the constant 49 through updateChangedFlags, so it is the
        // same on every call.
        PagerKt.a(pagerState, modifier, contentPadding, pageSize, verticalAlignment, flingBehavior, userScrollEnabled, nestedScrollConnection, snapPosition, overscrollEffect, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        // Returns Unit.INSTANCE, the value that a Kotlin Function2 declared to return Unit must
        // yield from Java.
        return Unit.INSTANCE;
    }
}
