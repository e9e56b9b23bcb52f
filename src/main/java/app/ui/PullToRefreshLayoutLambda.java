/*
 * Measure block for the pull-to-refresh indicator layout. It measures the single child with the
 * incoming constraints unchanged, reports a layout sized from the placeable's c and e, and leaves
 * positioning to a PullToRefreshPlacement that captures the placeable together with the top
 * padding, indicator size and shape.
 */
package app.ui;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshLayoutLambda implements Function3 {

    public final float topPadding;
    public final float indicatorSize;
    public final Shape shape;

    public PullToRefreshLayoutLambda(float topPadding, float indicatorSize, Shape shape) {
        this.topPadding = topPadding;
        this.indicatorSize = indicatorSize;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object measureScope, Object measurable, Object constraints) {
        MeasureScope scope = (MeasureScope) measureScope;
        Measurable measurable_ = (Measurable) measurable;
        // Constraints arrives boxed; its field a holds the packed long that measuring takes.
        long constraints_ = ((Constraints) constraints).a;
        PullToRefreshDefaults defaults = PullToRefreshDefaults.INSTANCE;
        // Measuring has to happen before the placement object is built, because the placement
        // captures the resulting placeable.
        Placeable placeable = measurable_.M(constraints_);
        Function1 placement = new PullToRefreshPlacement(
                placeable,
                this.topPadding,
                this.indicatorSize,
                this.shape);
        return MeasureScope.u1(scope, placeable.c, placeable.e, placement);
    }
}
