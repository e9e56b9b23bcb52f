/*
 * Placement block that places the single captured Placeable inside a Placeable.PlacementScope,
 * choosing the placement call by kind. Most kinds call PlacementScope.u or PlacementScope.s with
 * (0, 0). Kind 6 calls scope.p with zero offsets and 0.0F. Kind 4 computes a horizontal offset
 * from the scope's layout direction before placing.
 */
package app.ui;

import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    /**
     * Chooses the call: 0, 2, 9, 14 and any value outside 0 to 15 use u. 1, 3, 5, 7, 8, 10 to 13
     * and 15 use s. 4 and 6 have their own branches.
     */
    public final int kind;
    public final Placeable placeable;

    public PlacementBlock(Placeable placeable, int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Unit result;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
        switch (this.kind) {
            case 0 -> {
                Placeable.PlacementScope.u(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 1 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 2 -> {
                Placeable.PlacementScope.u(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 3 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 4 -> {
                Placeable $this_layout = this.placeable;
                // The offset is measured from scope.m() only when the direction is not Ltr and m()
                // is nonzero. A zero m() falls back to x = 0 even when the direction is not Ltr.
                if (scope.k() != LayoutDirection.Ltr && scope.m() != 0) {
                    // x is m() minus the placeable's c, shifted into the upper 32 bits of a long.
                    // For example, m() = 300 and c = 100 give x = 200, stored as 200L << 32. A c
                    // larger than m() gives a negative x.
                    long xOffset = (long) (scope.m() - $this_layout.c) << 32;
                    // Both branches call e first and then l0 with 0.0F and a null Function1; only
                    // the first argument to IntOffset.d differs between them.
                    Placeable.PlacementScope.e(scope, $this_layout);
                    $this_layout.l0(IntOffset.d(xOffset, $this_layout.h), 0.0F, (Function1) null);
                } else {
                    Placeable.PlacementScope.e(scope, $this_layout);
                    // 0L leaves the upper 32 bits empty, so x is 0.
                    $this_layout.l0(IntOffset.d(0L, $this_layout.h), 0.0F, (Function1) null);
                }

                result = Unit.INSTANCE;
            }
            case 5 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 6 -> {
                scope.p(this.placeable, 0, 0, 0.0F);
                result = Unit.INSTANCE;
            }
            case 7 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 8 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 9 -> {
                Placeable.PlacementScope.u(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 10 -> {
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 11 -> {
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 12 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 13 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 14 -> {
                Placeable.PlacementScope.u(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            case 15 -> {
                Placeable.PlacementScope.s(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
            default -> {
                Placeable.PlacementScope.u(scope, this.placeable, 0, 0);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
