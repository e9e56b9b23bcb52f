/*
 * Positions three measured placeables from inside a layout's placement block, using sizes and
 * offsets computed during measurement and captured by the constructor. The trailing placeable goes
 * to s first, then the first and second go to p. The vertical flag chooses between two
 * arrangements. In the vertical one, the space left over after the fixed content shifts the pair.
 * In the other, the pair follows the trailing placeable along the main axis and is offset across
 * crossSize by their c values.
 */
package app.ui;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLayout implements Function1 {
    public final int availableSize;
    public final boolean vertical;
    public final MeasureScope measureScope;
    public final Placeable trailingPlaceable;
    public final int spacing;
    public final Placeable firstPlaceable;
    public final int gap;
    public final int crossSize;
    public final Placeable secondPlaceable;
    public final int endPadding;
    public final int minSize;
    public final int startOffset;
    public final int crossOffset;
    public final int mainOffset;

    public PlacementLayout(boolean vertical, int spacing, Placeable firstPlaceable, int gap, Placeable secondPlaceable, int endPadding, int availableSize, int minSize, MeasureScope measureScope, Placeable trailingPlaceable, int startOffset, int crossOffset, int mainOffset, int crossSize) {
        this.vertical = vertical;
        this.spacing = spacing;
        this.firstPlaceable = firstPlaceable;
        this.gap = gap;
        this.secondPlaceable = secondPlaceable;
        this.endPadding = endPadding;
        this.availableSize = availableSize;
        this.minSize = minSize;
        this.measureScope = measureScope;
        this.trailingPlaceable = trailingPlaceable;
        this.startOffset = startOffset;
        this.crossOffset = crossOffset;
        this.mainOffset = mainOffset;
        this.crossSize = crossSize;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) scope;
        boolean isVertical = this.vertical;
        Placeable second = this.secondPlaceable;
        Placeable first = this.firstPlaceable;
        Placeable trailing = this.trailingPlaceable;
        int start = this.startOffset;
        if (isVertical) {
            // contentSize sums the e values of both placeables with spacing, gap and endPadding.
            // For example, e values 40 and 60 with spacing 8, gap 12 and endPadding 20 give 140,
            // and availableSize 200 leaves freeSpace 60. freeSpace can be negative, which pulls
            // both coordinates below spacing.
            int contentSize = first.e + this.spacing + this.gap + second.e + this.endPadding;
            int available = this.availableSize;
            int freeSpace = available - contentSize;
            // overlap is 0 whenever availableSize is below minSize, and otherwise the result of
            // L1(16f) on the measure scope.
            int overlap = available < this.minSize ? 0 : this.measureScope.L1(16.0f);
            Placeable.PlacementScope.s(layout, trailing, start, start);
            layout.p(first, this.crossOffset, this.spacing + (freeSpace / 2), 0.0f);
            // freeSpace / 2 is added twice, once before the first placeable and once before the
            // second, and overlap is subtracted. With the numbers above and overlap 0 the
            // coordinates are 38 and 8 + 30 + 40 + 12 + 30 = 120. Integer division drops one unit
            // when freeSpace is odd, e.g. 61 gives 30 twice.
            layout.p(second, this.crossOffset, this.spacing + (freeSpace / 2) + first.e + this.gap - overlap + (freeSpace / 2), 0.0f);
        } else {
            Placeable.PlacementScope.s(layout, trailing, start, this.mainOffset);
            // Each placeable gets (crossSize minus its c) / 2 on the cross axis, e.g. crossSize
            // 100 and c 60 give 20. The main coordinate starts after mainOffset plus trailing.e,
            // and the second adds first.e so the two follow in order.
            layout.p(first, (this.crossSize - first.c) / 2, this.mainOffset + trailing.e, 0.0f);
            layout.p(second, (this.crossSize - second.c) / 2, this.mainOffset + trailing.e + first.e, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
