/*
 * Places an array of measured children inside a PlacementScope. For each Placeable it takes the
 * matching entry of positions and computes a second offset from the child's own cross-axis
 * alignment. When the child has no alignment it falls back to the measure policy's b.
 */
package app.ui;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacementBlock implements Function1 {
    public final Placeable[] placeables;
    public final RowMeasurePolicy measurePolicy;
    public final int totalSize;
    public final int arrangementSpacing;
    /**
     * Indexed in step with placeables, so it must have at least as many entries or placement
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int[] positions;

    public RowPlacementBlock(Placeable[] placeables, RowMeasurePolicy measurePolicy, int totalSize, int arrangementSpacing, int[] positions) {
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.totalSize = totalSize;
        this.arrangementSpacing = arrangementSpacing;
        this.positions = positions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        int index = 0;
        for (Placeable placeable : placeables) {
            int nextIndex = index + 1;
            placeable.getClass();
            Object parentData = placeable.m();
            // Parent data of any other type, or none at all, counts as having no alignment and
            // leads to the fallback.
            RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            CrossAxisAlignment alignment = data != null ? data.c : null;
            int total = totalSize;
            // Both paths measure from totalSize minus the placeable's e; with totalSize 100 and e
            // 40 the alignment receives 60. The direction is fixed at Ltr here.
            int offset = alignment != null ? alignment.a(total - placeable.e, LayoutDirection.Ltr, placeable, arrangementSpacing) : measurePolicy.b.a(0, total - placeable.e);
            Placeable.PlacementScope.s(scope, placeable, positions[index], offset);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
