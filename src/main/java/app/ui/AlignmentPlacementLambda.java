/*
 * Places one Placeable inside a box during a layout pass. For a HorizontalAlignmentLine it sets
 * only y, and for any other AlignmentLine only x, leaving the other coordinate at 0. The
 * constructor captures the line, the offset, the distances and the sizes. invoke receives the
 * placement scope and uses the before distance as the position unless Dp.a returns true for the
 * offset and NaN. It then places the child once.
 */
package app.ui;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentPlacementLambda implements Function1 {
    public final AlignmentLine $alignmentLine;
    public final float $alignmentOffset;
    public final int $afterAlignmentLine;
    public final int $totalWidth;
    public final int $beforeAlignmentLine;
    public final Placeable $placeable;
    public final int $totalHeight;

    /**
     * The argument order differs from the field order: i is the before distance, i2 the total
     * width, i3 the after distance and i4 the total height, so callers must pass them in this
     * order.
     */
    public AlignmentPlacementLambda(AlignmentLine alignmentLine, float f, int i, int i2, int i3, Placeable placeable, int i4) {
        this.$alignmentLine = alignmentLine;
        this.$alignmentOffset = f;
        this.$beforeAlignmentLine = i;
        this.$totalWidth = i2;
        this.$afterAlignmentLine = i3;
        this.$placeable = placeable;
        this.$totalHeight = i4;
    }

    @Override
    public final Object invoke(Object object) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) object;
        boolean horizontal = $alignmentLine instanceof HorizontalAlignmentLine;
        // An unspecified (NaN) offset places the content against the far edge.
        int x = horizontal ? 0 : !Dp.a($alignmentOffset, Float.NaN) ? $beforeAlignmentLine : ($totalWidth - $afterAlignmentLine) - $placeable.c;
        int y;
        if (!horizontal) {
            y = 0;
        } else if (Dp.a($alignmentOffset, Float.NaN)) {
            // Example: a total height of 100, an after distance of 10 and a placeable whose e is
            // 30 give y = 100 - 10 - 30 = 60.
            y = ($totalHeight - $afterAlignmentLine) - $placeable.e;
        } else {
            y = $beforeAlignmentLine;
        }
        Placeable.PlacementScope.u(placementScope, $placeable, x, y);
        return Unit.INSTANCE;
    }
}
