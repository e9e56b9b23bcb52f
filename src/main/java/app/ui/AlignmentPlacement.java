/*
 * Placement block that positions one placeable relative to an alignment line, fixing the
 * coordinate across the line at 0 and computing the other one from the captured values.
 */
package app.ui;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentPlacement implements Function1 {
    public final AlignmentLine alignmentLine;
    public final float offset;
    public final int start;
    public final int size;
    public final int span;
    public final Placeable placeable;
    public final int total;

    public AlignmentPlacement(AlignmentLine alignmentLine, float offset, int start, int size, int span, Placeable placeable, int total) {
        this.alignmentLine = alignmentLine;
        this.offset = offset;
        this.start = start;
        this.size = size;
        this.span = span;
        this.placeable = placeable;
        this.total = total;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return j(scope);
    }

    public final Object j(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        boolean horizontal = this.alignmentLine instanceof HorizontalAlignmentLine;
        Placeable placeable = this.placeable;
        int span = this.span;
        float offset = this.offset;
        // For a vertical line, x is start when Dp.a reports that offset differs from NaN,
        // otherwise size minus span minus placeable.c, for example 100 - 10 - 30 = 60. A
        // horizontal line sets y the same way from total and placeable.e.
        Placeable.PlacementScope.u(placementScope, placeable, horizontal ? 0 : !Dp.a(offset, Float.NaN) ? this.start : (this.size - span) - placeable.c, !horizontal ? 0 : Dp.a(offset, Float.NaN) ? (this.total - span) - placeable.e : this.start);
        return Unit.a;
    }
}
