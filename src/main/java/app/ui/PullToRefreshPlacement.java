/*
 * Supplies the placement block for a pull-to-refresh layout: it places the measured placeable and
 * passes the captured x and y offsets and the shape on to the placement call through a
 * ComposeLambdas.
 */
package app.ui;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacement implements Function1 {
    public final Placeable placeable;
    public final float offsetX;
    public final float offsetY;
    public final Shape shape;

    public PullToRefreshPlacement(Placeable placeable, float offsetX, float offsetY, Shape shape) {
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // The placeable goes at position 0, 0; the offsets and shape reach placement only through
        // the new ComposeLambdas, passed with the value 4 to Placeable.PlacementScope.y.
        Placeable.PlacementScope.y(layout, this.placeable, 0, 0, new ComposeLambdas(this.offsetX, this.offsetY, this.shape), 4);
        return Unit.INSTANCE;
    }
}
