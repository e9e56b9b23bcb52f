/*
 * Replays one PullToRefreshDefaults.b call with the modifier, distance, shape, container color,
 * elevation and content captured at construction, taking only the Composer from the caller.
 */
package app.ui;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshLambda2 implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final float distance;
    public final Shape shape;
    public final long containerColor;
    public final float elevation;
    public final ComposableLambdaImpl content;
    public final int changed;

    public PullToRefreshLambda2(PullToRefreshDefaults pullToRefreshDefaults, Modifier modifier, float distance, Shape shape, long containerColor, float elevation, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.defaults = pullToRefreshDefaults;
        this.modifier = modifier;
        this.distance = distance;
        this.shape = shape;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // The call goes to the captured defaults instance. changed gets its lowest bit set first,
        // so 0 becomes 1 and 2 becomes 3, while the stored field keeps its value.
        this.defaults.b(this.modifier, this.distance, this.shape, this.containerColor, this.elevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
