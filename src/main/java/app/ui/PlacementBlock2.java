/*
 * Places children inside a layout placement scope in one of two modes chosen by $arity, which each
 * constructor fixes. Mode 0 places an array of placeables as a column, taking y from a precomputed
 * positions array and x from a cross-axis alignment. Mode 1 places two lists of placeables in a
 * row: leading ones at x 0, and trailing ones after a spacing plus an animated or fixed offset. In
 * mode 1 both lists take y from height. The measure scope supplies the layout direction and the
 * spacing values.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock2 implements Function1 {
    public final int $arity;
    public final Object items;
    public final MeasureScope measureScope;
    public final Object policy;
    public final int size;
    public final Object extras;
    public final int height;

    /**
     * positions must have at least as many entries as placeables, because the loop reads
     * positions[index] for each one.
     */
    public PlacementBlock2(Placeable[] placeables, ColumnMeasurePolicy horizontalArrangement, int maxHeight, int height, MeasureScope measureScope, int[] positions) {
        $arity = 0;
        this.items = placeables;
        this.policy = horizontalArrangement;
        this.size = maxHeight;
        this.height = height;
        this.measureScope = measureScope;
        this.extras = positions;
    }

    public PlacementBlock2(ArrayList groupButtonOffsets, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy measurePolicy, int totalWidth, ArrayList checkBaseOffsets, int maxHeight) {
        $arity = 1;
        this.items = groupButtonOffsets;
        this.measureScope = measureScope;
        this.policy = measurePolicy;
        this.size = totalWidth;
        this.extras = checkBaseOffsets;
        this.height = maxHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        int height = this.height;
        Object extras = this.extras;
        int size = this.size;
        Object policy = this.policy;
        MeasureScope measureScope = this.measureScope;
        Object items = this.items;
        switch ($arity) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Placeable[] placeables = (Placeable[]) items;
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) policy;
                int[] positions = (int[]) extras;
                int index = 0;
                for (Placeable placeable : placeables) {
                    int next = index + 1;
                    placeable.getClass();
                    Object parentData = placeable.m();
                    // Only RowColumnParentData carries a per-child alignment; any other parent
                    // data, or none, falls back to the policy's alignment.
                    RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    CrossAxisAlignment crossAxisAlignment = rowColumnParentData != null ? rowColumnParentData.c : null;
                    // Both paths pass size - placeable.c; for example, size 300 and c 100 give 200
                    // to the alignment call, together with the layout direction.
                    int x = crossAxisAlignment != null ? crossAxisAlignment.a(size - placeable.c, layoutDirection, placeable, height) : columnMeasurePolicy.b.a(0, size - placeable.c, layoutDirection);
                    Placeable.PlacementScope.s(placementScope, placeable, x, positions[index]);
                    index = next;
                }
                return unit;
            }
            // Every $arity other than 0 takes this segmented-button path.
            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                ArrayList leadingPlaceables = (ArrayList) items;
                SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy = (SegmentedButtonContentMeasurePolicy) policy;
                ArrayList trailingPlaceables = (ArrayList) extras;
                int leadingCount = leadingPlaceables.size();
                for (int j = 0; j < leadingCount; j++) {
                    Placeable placeable = (Placeable) leadingPlaceables.get(j);
                    // y is (height - placeable.e) / 2 using integer division, so height 48 and e
                    // 21 give 13.
                    Placeable.PlacementScope.s(placementScope, placeable, 0, (height - placeable.e) / 2);
                }
                // spacing adds the results of measureScope.L1 for SegmentedButtonDefaults.b and
                // for 8.0f.
                int spacing = measureScope.L1(SegmentedButtonDefaults.b) + measureScope.L1(8.0f);
                Animatable animatable = segmentedButtonContentMeasurePolicy.c;
                // All trailing placeables start at one x: spacing plus the Number from
                // animatable.d() when the policy's c is set, otherwise size. For example, spacing
                // 40 and size 120 give 160.
                int x = spacing + (animatable != null ? ((Number) animatable.d()).intValue() : size);
                int trailingCount = trailingPlaceables.size();
                while (i < trailingCount) {
                    Placeable placeable = (Placeable) trailingPlaceables.get(i);
                    Placeable.PlacementScope.s(placementScope, placeable, x, (height - placeable.e) / 2);
                    i++;
                }
                return unit;
            }
        }
    }
}
