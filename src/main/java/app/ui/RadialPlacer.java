/*
 * Places the children of a layout in a fixed order. An optional anchor goes at the origin, each
 * listed item goes on a circle around a centred point derived from the constraints, and an
 * optional trailing placeable is centred using two other constraint values. All positions come
 * from fields fixed at construction, so repeated calls place everything the same way.
 */
package app.ui;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class RadialPlacer implements Function1 {
    public final Placeable anchor;
    public final ArrayList items;
    public final long constraints;
    /**
     * Radians between neighbouring items, multiplied by each item's index.
     */
    public final float angleStep;
    public final float radius;
   public final Placeable trailing;

    public RadialPlacer(Placeable anchor,
      ArrayList items,
      Placeable trailing, long constraints, float radius, float angleStep) {
        this.anchor = anchor;
        this.items = items;
        this.trailing = trailing;
        this.constraints = constraints;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override
    public final Object invoke(Object argument) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
      Placeable placeable = this.anchor;
      if (placeable != null) {
            Placeable.PlacementScope.s(scope, placeable, 0, 0);
      }

        ArrayList items = this.items;
      int count = items.size();
      for (int index = 0; index < count; index = index + 1) {
            Placeable item = (Placeable) items.get(index);
         // Half of the item's c and e are subtracted from half of two constraint values, and
         // integer division truncates odd sizes, e.g. 301/2 - 51/2 = 150 - 25 = 125.
         int left = Constraints.i(this.constraints) / 2 - item.c / 2;
         int top = Constraints.h(this.constraints) / 2 - item.e / 2;
         // Items are laid out on a circle, starting at the top.
         double angle = this.angleStep * index - 1.5707963267948966;
         // Index 0 gives an angle of -π/2, so cos is 0 and sin is -1, which puts the item radius
         // units above its centred position; with angleStep π/2, index 1 lands radius units to the
         // right.
         Placeable.PlacementScope.s(scope, item, MathKt.c(Math.cos(angle) * this.radius + left), MathKt.c(Math.sin(angle) * this.radius + top));
      }

      placeable = this.trailing;
      if (placeable != null) {
            // The trailing placeable is centred with constraint values k and j rather than the i
            // and h used for the circle.
            Placeable.PlacementScope.s(scope, placeable, (Constraints.k(this.constraints) - placeable.c) / 2, (Constraints.j(this.constraints) - placeable.e) / 2);
      }

        return Unit.INSTANCE;
    }
}
