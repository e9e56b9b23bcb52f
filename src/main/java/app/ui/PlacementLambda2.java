/*
 * Places four children in a row whose height is layoutHeight. The start child goes at the left
 * edge and the end child at the right edge of the maximum constraint width. The center child is
 * centered horizontally, then shifted so it does not overlap either side, with the start side
 * checked first. All three are centered vertically, and the background goes at the origin.
 */
package app.ui;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1 {
    public final int layoutHeight;
    public final Placeable start;
    public final long constraints;
    public final Placeable center;
    public final Placeable end;
    public final Placeable background;

    public PlacementLambda2(int i, Placeable placeable, long j, Placeable placeable2, Placeable placeable3, Placeable placeable4) {
        this.layoutHeight = i;
        this.start = placeable;
        this.constraints = j;
        this.center = placeable2;
        this.end = placeable3;
        this.background = placeable4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        int centerY = this.layoutHeight / 2;
        Placeable start = this.start;
        Placeable.PlacementScope.u(placementScope, start, 0, centerY - start.e / 2);
        long constraints = this.constraints;
        int maxWidth = Constraints.i(constraints);
        Placeable center = this.center;
        int centerWidth = center.c;
        // Example: with maxWidth 400 and centerWidth 200, centerX is 100; if startWidth were 150,
        // the first branch shifts it by 50 to 150.
        int centerX = (maxWidth - centerWidth) / 2;
        int startWidth = start.c;
        Placeable end = this.end;
        int shift;
        // Push the centered child so it overlaps neither the start nor the end child
        if (centerX < startWidth) {
            shift = startWidth - centerX;
            centerX += shift;
        } else if (centerWidth + centerX > Constraints.i(constraints) - end.c) {
            shift = Constraints.i(constraints) - end.c - (center.c + centerX);
            centerX += shift;
        }
        Placeable.PlacementScope.u(placementScope, center, centerX, centerY - center.e / 2);
        Placeable.PlacementScope.u(placementScope, end, Constraints.i(constraints) - end.c, centerY - end.e / 2);
        // The background is placed last, at the origin, without vertical centering.
        Placeable.PlacementScope.u(placementScope, this.background, 0, 0);
        return Unit.INSTANCE;
    }
}
