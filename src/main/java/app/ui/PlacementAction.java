/*
 * items holds Placeables for variants 0, 1, 2 and the default, and MeasuredPages for variant 3;
 * invoke places every item in list order and returns Unit. Variants 0 and the default put each
 * Placeable at 0,0 through u and s, 1 lines them up along x, 2 along y, and 3 uses each page's
 * stored offsets.
 */
package app.ui;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Places the given placeables or pager pages in a layout, in the manner chosen by variant.
public final class PlacementAction implements Function1 {
    public final int variant;
    /**
     * The element type must match the variant, since each branch casts without checking.
     */
    public final ArrayList items;

    public PlacementAction(int i, ArrayList arrayList) {
        this.variant = i;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        switch (this.variant) {
            case 0: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                int size3 = arrayList.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    Placeable.PlacementScope.u(layout, (Placeable) arrayList.get(i4), 0, 0);
                }
                return unit;
            }
            case 1: {
                Placeable.PlacementScope layout2 = (Placeable.PlacementScope) obj;
                int size4 = arrayList.size();
                int x = 0;
                for (int i4 = 0; i4 < size4; i4++) {
                    Placeable placeable = (Placeable) arrayList.get(i4);
                    Placeable.PlacementScope.u(layout2, placeable, x, 0);
                    // x advances by each placeable's c, so with c values 10 and 20 the first sits
                    // at 0, the second at 10, and a third at 30.
                    x += placeable.c;
                }
                return unit;
            }
            case 2: {
                Placeable.PlacementScope layout3 = (Placeable.PlacementScope) obj;
                int size5 = arrayList.size();
                int i5 = 0;
                int i4 = 0;
                while (i4 < size5) {
                    Object obj4 = arrayList.get(i4);
                    i4++;
                    Placeable placeable2 = (Placeable) obj4;
                    layout3.p(placeable2, 0, i5, 0.0f);
                    // The same running sum runs on the second coordinate using e: with e values 8
                    // and 12, y is 0, then 8, then 20.
                    i5 += placeable2.e;
                }
                return unit;
            }
            case 3: {
                Placeable.PlacementScope layout4 = (Placeable.PlacementScope) obj;
                int size6 = arrayList.size();
                for (int i4 = 0; i4 < size6; i4++) {
                    MeasuredPage measuredPage2 = (MeasuredPage) arrayList.get(i4);
                    List list2 = measuredPage2.b;
                    boolean z2 = measuredPage2.g;
                    // k still at Integer.MIN_VALUE means the page has not been positioned, and the
                    // helper is called with a message saying position() must come first.
                    if (measuredPage2.k == Integer.MIN_VALUE) {
                        InlineClassHelperKt.a("position() should be called first");
                    }
                    int size7 = list2.size();
                    for (int i7 = 0; i7 < size7; i7++) {
                        Placeable placeable3 = (Placeable) list2.get(i7);
                        int[] offsets = measuredPage2.i;
                        // offsets holds one x, y pair per placeable, so placeable 3 reads
                        // offsets[6] and offsets[7]. Masking y with 4294967295L keeps a negative y
                        // from filling the high half: x 5 and y -1 pack to 0x00000005FFFFFFFF
                        // instead of all ones.
                        int index = i7 * 2;
                        // x goes in the high and y in the low 32 bits of the packed offset
                        long d = IntOffset.d(((long) offsets[index] << 32) | (offsets[index + 1] & 4294967295L), measuredPage2.c);
                        // The page's g flag chooses z, which also gets a null argument and 6, over
                        // w.
                        if (z2) {
                            Placeable.PlacementScope.z(layout4, placeable3, d, null, 6);
                        } else {
                            Placeable.PlacementScope.w(layout4, placeable3, d);
                        }
                    }
                }
                return unit;
            }
            default: {
                Placeable.PlacementScope layout5 = (Placeable.PlacementScope) obj;
                int size8 = arrayList.size();
                for (int i4 = 0; i4 < size8; i4++) {
                    Placeable.PlacementScope.s(layout5, (Placeable) arrayList.get(i4), 0, 0);
                }
                return unit;
            }
        }
    }
}
