/*
 * Holds one captured object and a packed long offset, and on invoke uses them in one of three ways
 * chosen by mode: a conditional draw into a DrawScope, an update of a LazyLayoutItemAnimation, or
 * placement of a Placeable in a PlacementScope. Both the meaning of target and the type of the
 * invoke argument depend on mode, so the constructor's target must match the mode or the casts
 * throw ClassCastException.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawOrPlaceAction implements Function1 {
    public final int mode;
    public final Object target;
    public final long offset;

    public DrawOrPlaceAction(Object target, long offset, int mode) {
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long offset = this.offset;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                LegacyTextFieldState state = (LegacyTextFieldState) target;
                DrawScope drawScope = (DrawScope) obj;
                // Draws only when at least one of the state's snapshot booleans s or t is true;
                // otherwise the scope is left untouched and Unit is still returned.
                if (((Boolean) ((SnapshotMutableStateImpl) state.s).getValue()).booleanValue() || ((Boolean) ((SnapshotMutableStateImpl) state.t).getValue()).booleanValue()) {
                    DrawScope.B0(drawScope, offset, 0L, 0L, 0.0f, null, 0, 126);
                }
                return unit;
            case 1:
                LazyLayoutItemAnimation animation = (LazyLayoutItemAnimation) target;
                // Combines the field a of the Animatable's current IntOffset value with the
                // captured offset through IntOffset.c, hands the result to h, and only then calls
                // b on the animation's c.
                animation.h(IntOffset.c(((IntOffset) ((Animatable) obj).d()).a, offset));
                animation.c.b();
                return unit;
            default:
                Placeable placeable = (Placeable) target;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                placementScope.getClass();
                // Mode 2 and any other value place the captured placeable at the stored packed
                // offset.
                Placeable.PlacementScope.t(placementScope, placeable, offset);
                return unit;
        }
    }
}
