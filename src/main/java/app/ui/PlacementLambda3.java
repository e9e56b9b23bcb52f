/*
 * Passes a stored Placeable to Placeable.PlacementScope.s with a negated stored offset on one
 * axis. Kind 0 uses (0, -offset) and any other kind uses (-offset, 0), and the result is always
 * Unit.
 */
package app.ui;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    public final int kind;
    public final Placeable placeable;
    public final int offset;

    /**
     * Parameters arrive as (offset, kind, placeable). An offset of 12 yields coordinates (0, -12)
     * for kind 0 and (-12, 0) for any other kind.
     */
    public PlacementLambda3(int offset, int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int offset = this.offset;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj0;
        switch (kind) {
            case 0:
                Modifier modifier = AccessibilityUtilKt.a;
                Placeable.PlacementScope.s(scope, placeable, 0, -offset);
                return unit;
            default:
                Modifier modifier1 = AccessibilityUtilKt.a;
                Placeable.PlacementScope.s(scope, placeable, -offset, 0);
                return unit;
        }
    }
}
