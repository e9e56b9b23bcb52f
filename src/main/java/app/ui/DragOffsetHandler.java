/*
 * Turns a horizontal drag movement into a new value inside a floating-point range and hands it to
 * a callback. invoke receives a DampedDragAnimation, an IntSize and an Offset. Only the x part of
 * the offset is used, scaled against the captured width and the span of the range, and the result
 * is offset from the animation's d(). The shared dragging state can only go from false to true
 * here.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class DragOffsetHandler implements Function3 {
    public final ClosedFloatingPointRange range;
    public final MutableState dragging;
    public final Function1 onValueChange;
    public final boolean reversed;
    public final int width;

    public DragOffsetHandler(ClosedFloatingPointRange range, int width, Function1 onValueChange, boolean reversed, MutableState dragging) {
        this.range = range;
        this.width = width;
        this.onValueChange = onValueChange;
        this.reversed = reversed;
        this.dragging = dragging;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object sizeArg, Object offsetArg) {
        DampedDragAnimation drag = (DampedDragAnimation) receiver;
        IntSize size = (IntSize) sizeArg;
        // Compose's Offset packs two floats into one long with x in the upper 32 bits, which is
        // why x is read below as intBitsToFloat of the value shifted right by 32.
        long offsetBits = ((Offset) offsetArg).a;
        drag.getClass();
        MutableState mutableState = this.dragging;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // The write happens only while dragging is false, so it turns true on the first move
            // with a non-zero x, and a later zero move cannot clear it.
            mutableState.setValue(Boolean.valueOf(!(Float.intBitsToFloat((int) (offsetBits >> 32)) == 0.0f)));
        }
        ClosedFloatingPointRange closedFloatingPointRange = this.range;
        // delta maps the fraction of width moved onto the span g() minus e(). For example, g() =
        // 1, e() = 0, width 200 and x = 50 give delta = 1 × 50 / 200 = 0.25.
        float delta = (((Number) closedFloatingPointRange.g()).floatValue() - ((Number) closedFloatingPointRange.e()).floatValue()) * (Float.intBitsToFloat((int) (offsetBits >> 32)) / this.width);
        // Without reversed the delta is subtracted from d(), and with reversed it is added.
        // coerceIn then clamps the sum into the range, so dragging on past either end keeps
        // reporting that end.
        Float newValue = this.reversed ? Float.valueOf(((Number) RangesKt.coerceIn(Float.valueOf(drag.d() + delta), closedFloatingPointRange)).floatValue()) : Float.valueOf(((Number) RangesKt.coerceIn(Float.valueOf(drag.d() - delta), closedFloatingPointRange)).floatValue());
        this.onValueChange.invoke(newValue);
        return Unit.INSTANCE;
    }
}
