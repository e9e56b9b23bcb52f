/*
 * Places a list of placeables during a layout pass, with the anchor overlapping the seam between
 * the first two entries. Mode 0 works along the first coordinate using field c, and any other mode
 * works along the second coordinate using field e.
 */
package app.ui;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredPlacementLambda implements Function1 {
    public final int mode;
    public final ArrayList placeables;
    public final Placeable anchor;

    public CenteredPlacementLambda(ArrayList placeables, Placeable anchor, int mode) {
        this.mode = mode;
        this.placeables = placeables;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.anchor;
        ArrayList arrayList = this.placeables;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (this.mode) {
            case 0:
                // placeables must hold at least two entries, or get(1) throws
                // IndexOutOfBoundsException. For example, entry 0 with c 100 and an anchor with c
                // 21 put entry 1 at 100 and the anchor at 100 - 10 = 90, since the halving is
                // integer division.
                Placeable.PlacementScope.s(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.p((Placeable) arrayList.get(1), ((Placeable) arrayList.get(0)).c, 0, 0.0f);
                placementScope.p(placeable, ((Placeable) arrayList.get(0)).c - (placeable.c / 2), 0, 0.0f);
                return unit;
            default:
                Placeable.PlacementScope.s(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.p((Placeable) arrayList.get(1), 0, ((Placeable) arrayList.get(0)).e, 0.0f);
                placementScope.p(placeable, 0, ((Placeable) arrayList.get(0)).e - (placeable.e / 2), 0.0f);
                return unit;
        }
    }
}
