/*
 * Places one Placeable in a layout placement scope. It uses the stored offsets directly, or, for
 * $arity 1, half of each offset minus a placeable field, passed through MathKt.d.
 */
package app.ui;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlaceableOffsetBlock implements Function1 {
    public final int $arity;
    public final int offsetX;
    public final Placeable placeable;
    public final int offsetY;

    public PlaceableOffsetBlock(Placeable placeable, int offsetX, int offsetY, int arity) {
        this.$arity = arity;
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * This shorter constructor defaults $arity to 1.
     */
    public PlaceableOffsetBlock(int offsetX, int offsetY, Placeable placeable) {
        this(placeable, offsetX, offsetY, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int y = this.offsetY;
        int x = this.offsetX;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch ($arity) {
            case 0:
                Placeable.PlacementScope.s(placementScope, placeable, x, y);
                return unit;
            case 1:
                // For offsetX 100 and placeable.c 40, the x argument is MathKt.d(30.0); y is built
                // the same way from offsetY and placeable.e.
                Placeable.PlacementScope.s(placementScope, placeable, MathKt.d((x - placeable.c) / 2.0f), MathKt.d((y - placeable.e) / 2.0f));
                return unit;
            // Any $arity other than 1 places the placeable at the raw offsets, exactly as case 0
            // does.
            default:
                Placeable.PlacementScope.s(placementScope, placeable, x, y);
                return unit;
        }
    }
}
