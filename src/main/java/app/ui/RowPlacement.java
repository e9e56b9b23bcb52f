/*
 * Places up to three Placeables in a row when invoked with a PlacementScope. The optional leading
 * item goes at x 0 and the required middle item at middleX and y 0. The optional trailing item
 * goes just after the middle one. The leading and trailing y come from vertical.a, which is given
 * the stored leadingHeight or trailingHeight with containerHeight rather than values read from the
 * items.
 */
package app.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacement implements Function1 {
    public final Placeable leading;
    public final int leadingHeight;
    public final int containerHeight;
    public final Placeable middle;
    public final int middleX;
    public final Placeable trailing;
    public final int trailingHeight;

    @Override
    public final Object invoke(Object argument) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)argument;
        Placeable leadingItem = this.leading;
        int height = this.containerHeight;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        if (leadingItem != null) {
            Placeable.PlacementScope.u(placementScope, leadingItem, 0, vertical.a(this.leadingHeight, height));
        }
        Placeable middleItem = this.middle;
        int x = this.middleX;
        // Unlike the other two items, middle is not null-checked, so it must be non-null.
        Placeable.PlacementScope.u(placementScope, middleItem, x, 0);
        Placeable trailingItem = this.trailing;
        if (trailingItem != null) {
            // Example: middleX 48 and a middle c of 200 put the trailing item at x 248.
            x += middleItem.c;
            int trailingY = vertical.a(this.trailingHeight, height);
            Placeable.PlacementScope.u(placementScope, trailingItem, x, trailingY);
        }
        return Unit.INSTANCE;
    }

    public RowPlacement(Placeable leading, int leadingHeight, int containerHeight, Placeable middle, int middleX, Placeable trailing, int trailingHeight) {
        this.leading = leading;
        this.leadingHeight = leadingHeight;
        this.containerHeight = containerHeight;
        this.middle = middle;
        this.middleX = middleX;
        this.trailing = trailing;
        this.trailingHeight = trailingHeight;
    }
}
