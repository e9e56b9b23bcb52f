/*
 * Turns a drag position into a value inside valueRange, pushes it to dragAnimation.a and then
 * reports it through onValueChange.
 */
package app.ui;

import androidx.compose.ui.geometry.Offset;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class DragValueLambda implements Function1 {
    public final ClosedFloatingPointRange valueRange;
    public final int trackWidth;
    public final boolean reverseDirection;
    public final DampedDragAnimation dragAnimation;
    public final Function1 onValueChange;

    public DragValueLambda(ClosedFloatingPointRange valueRange, int trackWidth, boolean reverseDirection, DampedDragAnimation dragAnimation, Function1 onValueChange) {
        this.valueRange = valueRange;
        this.trackWidth = trackWidth;
        this.reverseDirection = reverseDirection;
        this.dragAnimation = dragAnimation;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj) {
        long dragAmount = ((Offset) obj).packedValue;
        ClosedFloatingPointRange range = this.valueRange;
        float span = ((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue();
        // Only the x half of the packed Offset is read, and it is treated as a position along the
        // track, so trackWidth must be nonzero. For example, with range 0..100, width 200 and x
        // 50, delta is 25, giving 25 when reverseDirection is true and 75 when it is false.
        float delta = Float.intBitsToFloat((int) (dragAmount >> 32)) / this.trackWidth * span;
        float rawValue = this.reverseDirection ? ((Number) range.getStart()).floatValue() + delta : ((Number) range.getEndInclusive()).floatValue() - delta;
        // Positions past either end are clamped, so x 300 in that example yields 100 when reversed
        // and 0 otherwise.
        float value = ((Number) RangesKt.coerceIn(Float.valueOf(rawValue), range)).floatValue();
        this.dragAnimation.a(value);
        this.onValueChange.invoke(Float.valueOf(value));
        return Unit.INSTANCE;
    }
}
