package app.ui;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

/**
 * Measure block for a layout modifier: it measures the child once with the incoming constraints
 * unchanged. The layout size is taken from the placeable's c and e dimensions, and placement is
 * handed to PullToRefreshPlacement. The offset, elevation and shape passed to the constructor are
 * forwarded to that placement, so they apply during placement and not during measurement.
 */
public final class PullToRefreshMeasurer implements Function3 {
    public final float offset;
    public final float elevation;
    public final Shape shape;

    public PullToRefreshMeasurer(float offset, float elevation, Shape shape) {
        this.offset = offset;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
        // The parent constraints are passed through unchanged, so the child can take any size the
        // parent allows.
        Placeable placeable = ((Measurable) measurable).M(((Constraints) constraints).a);
        return MeasureScope.v1((MeasureScope) scope, placeable.c, placeable.e, new PullToRefreshPlacement(placeable, this.offset, this.elevation, this.shape));
    }
}
