/*
 * Places measured items row by row during layout. For each row it adds spacing to each item's
 * extent, lets the horizontal arrangement compute positions, then places every item at its
 * position and at the row's vertical offset from $offsets. $rows and $offsets are read by matching
 * index, so $offsets needs at least one entry per row.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacer implements Function1 {
    public final float $horizontalArrangement;
    public final ArrayList $offsets;
    public final ArrayList $rows;
    public final MeasureScope $this_null;

    public RowPlacer(ArrayList arrayList, MeasureScope measureScope, float f, int i, ArrayList arrayList2) {
        this.$rows = arrayList;
        this.$this_null = measureScope;
        this.$horizontalArrangement = f;
        this.arrangement = i;
        this.$offsets = arrayList2;
    }

    public final int arrangement;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        ArrayList arrayList = this.$rows;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            List list = (List) arrayList.get(i);
            int size2 = list.size();
            int[] iArr = new int[size2];
            for (int i2 = 0; i2 < size2; i2++) {
                MeasureScope measureScope = this.$this_null;
                // Each entry is the item's c plus L1 of $horizontalArrangement, except for the
                // last item, which gets no spacing. For items with c 10, 20 and 30 and a spacing
                // of 4, the array is {14, 24, 30}.
                iArr[i2] = ((Placeable) list.get(i2)).c + (i2 < list.size() - 1 ? measureScope.L1(this.$horizontalArrangement) : 0);
            }
            int[] iArr2 = new int[size2];
            // iArr2 is filled in place with one position per item, using the arrangement value,
            // the extents and the layout direction.
            Arrangement.b.c(this.$this_null, this.arrangement, iArr, this.$this_null.getLayoutDirection(), iArr2);
            int size3 = list.size();
            for (int i3 = 0; i3 < size3; i3++) {
                // All items of one row share the same offset. An empty row allocates empty arrays
                // and places nothing.
                Placeable.PlacementScope.s(placementScope, (Placeable) list.get(i3), iArr2[i3], ((Number) this.$offsets.get(i)).intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
