/*
 * Placement step for two layouts, run after the children have been measured. The first constructor
 * sets mode 0 and places an array of placeables at precomputed y positions, choosing each x from
 * an alignment. The second sets mode 1 and centres two lists of placeables vertically, the first
 * at x 0 and the second after an offset. Fields are typed Object and cast back inside invoke, so
 * each one must hold what the matching constructor stores.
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

public final class SegmentedLayoutLambda implements Function1 {
    public final int mode;
    public final Object items;
    public final MeasureScope measureScope;
    public final Object policy;
    public final int maxSize;
    public final Object extra;
    /**
     * Mode 0 passes it to a child's alignment; mode 1 centres every placeable against it.
     */
    public final int crossAxisSize;

    public SegmentedLayoutLambda(final Placeable[] items, final ColumnMeasurePolicy policy, final int maxSize, final int crossAxisSize, final MeasureScope measureScope, final int[] extra) {
        this.mode = 0;
        this.items = items;
        this.policy = policy;
        this.maxSize = maxSize;
        this.crossAxisSize = crossAxisSize;
        this.measureScope = measureScope;
        this.extra = extra;
    }

    public SegmentedLayoutLambda(final ArrayList items, final MeasureScope measureScope, final SegmentedButtonContentMeasurePolicy policy, final int maxSize, final ArrayList extra, final int crossAxisSize) {
        this.mode = 1;
        this.items = items;
        this.measureScope = measureScope;
        this.policy = policy;
        this.maxSize = maxSize;
        this.extra = extra;
        this.crossAxisSize = crossAxisSize;
    }

    @Override
    public final Object invoke(final Object placementScope) {
        // Shared index: mode 0 pairs each placeable with positions[i], and mode 1 walks the second
        // list with it; it starts at 0 on every call.
        int i = 0;
        switch (this.mode) {
        case 0: {
            final Placeable[] placeables = (Placeable[]) this.items;
            final ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) this.policy;
            // Parallel to placeables, with entry i giving the y of the i-th placeable, so it needs
            // at least as many entries or the loop throws ArrayIndexOutOfBoundsException.
            final int[] positions = (int[]) this.extra;
            final Placeable.PlacementScope scope = (Placeable.PlacementScope) placementScope;
            for (final Placeable placeable : placeables) {
                final Object parentData = placeable.m();
                final RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
                final LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
                final CrossAxisAlignment alignment = data != null ? data.c : null;
                // a child's own cross-axis alignment wins over the column's horizontal alignment
                final int x;
                if (alignment != null) {
                    // The free space handed over is maxSize minus the placeable's c; with maxSize
                    // 120 and c 40 the alignment receives 80.
                    x = alignment.a(this.maxSize - placeable.c, layoutDirection, placeable, this.crossAxisSize);
                } else {
                    // Same free space, here handed to the column policy's b together with a
                    // leading 0.
                    x = columnMeasurePolicy.b.a(0, this.maxSize - placeable.c, layoutDirection);
                }
                Placeable.PlacementScope.s(scope, placeable, x, positions[i]);
                i++;
            }
            return Unit.INSTANCE;
        }
        default: {
            final ArrayList list = (ArrayList) this.items;
            final SegmentedButtonContentMeasurePolicy contentPolicy = (SegmentedButtonContentMeasurePolicy) this.policy;
            final ArrayList list2 = (ArrayList) this.extra;
            final Placeable.PlacementScope scope = (Placeable.PlacementScope) placementScope;
            final int size = list.size();
            for (int index = 0; index < size; index++) {
                final Placeable placeable = (Placeable) list.get(index);
                // Centred by integer division: crossAxisSize 48 and e 21 give (48 - 21) / 2 = 13,
                // dropping the half; an e larger than crossAxisSize yields a negative y.
                Placeable.PlacementScope.s(scope, placeable, 0, (this.crossAxisSize - placeable.e) / 2);
            }
            final int iconSize = this.measureScope.L1(SegmentedButtonDefaults.b);
            // iconSize is added in here, so the offset below counts both the icon and the fixed
            // 8.0f gap.
            final int spacing = this.measureScope.L1(8.0f) + iconSize;
            // With no Animatable, maxSize is added instead: spacing 32 and maxSize 10 put the
            // second list at x 42; otherwise the value from d() is truncated to int through
            // Number.
            final Animatable animatable = contentPolicy.c;
            // content starts after the icon and spacing, shifted by the running animation if any
            final int offset = spacing + (animatable != null ? ((Number) animatable.d()).intValue() : this.maxSize);
            final int size2 = list2.size();
            // Continues from i, which is still 0 here because the first loop used its own index.
            for (; i < size2; i++) {
                final Placeable placeable = (Placeable) list2.get(i);
                Placeable.PlacementScope.s(scope, placeable, offset, (this.crossAxisSize - placeable.e) / 2);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
