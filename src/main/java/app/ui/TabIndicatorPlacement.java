/*
 * Places a leading and a trailing Placeable inside a tab of the given width and height. When both
 * are present, each x is (width minus its c) / 2. The leading y is raised from height by
 * secondOffset and a gap, and the trailing y sits above it by an amount built from its e, TabKt.e
 * and firstOffset. A lone item goes at x 0.
 */
package app.ui;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabIndicatorPlacement implements Function1 {
    public final Placeable leading;
    public final MeasureScope scope;
    public final Placeable trailing;
    public final int width;
    public final Integer firstOffset;
    public final int height;
    public final Integer secondOffset;

    @Override
    public final Object invoke(Object argument) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)argument;
        Placeable leadingItem = this.leading;
        Placeable trailingItem = this.trailing;
        if (leadingItem != null && trailingItem != null) {
            // The boxed offsets are unboxed only when both items exist. They may be null in the
            // single-item cases but must be non-null here.
            int first = this.firstOffset;
            int second = this.secondOffset;
            int totalHeight = this.height;
            int totalWidth = this.width;
            // TabKt.c is used when the offsets are equal and TabKt.d otherwise. It is passed
            // through scope.L1 and added to L1 of PrimaryNavigationTabTokens.b.
            float gap = first == second ? TabKt.c : TabKt.d;
            int gapPx = this.scope.L1(gap);
            int leadingOffset = gapPx + this.scope.L1(PrimaryNavigationTabTokens.b);
            int extraPx = this.scope.G1(TabKt.e);
            int trailingOffset = trailingItem.e + extraPx - first;
            int leadingX = (totalWidth - leadingItem.c) / 2;
            // Example: height 64, second 10 and leadingOffset 14 give a leading y of 40. A
            // trailing e of 20, extra 4 and first 12 give a trailingOffset of 12 and a trailing y
            // of 28.
            int leadingY = totalHeight - second - leadingOffset;
            Placeable.PlacementScope.u(placementScope, leadingItem, leadingX, leadingY);
            int trailingX = (totalWidth - trailingItem.c) / 2;
            int trailingY = leadingY - trailingOffset;
            Placeable.PlacementScope.u(placementScope, trailingItem, trailingX, trailingY);
        } else if (leadingItem != null) {
            float tabPadding = TabKt.a;
            // y uses integer division: a height of 48 and an e of 21 give 13.
            Placeable.PlacementScope.u(placementScope, leadingItem, 0, (this.height - leadingItem.e) / 2);
        } else if (trailingItem != null) {
            float tabPadding = TabKt.a;
            Placeable.PlacementScope.u(placementScope, trailingItem, 0, (this.height - trailingItem.e) / 2);
        }
        return Unit.INSTANCE;
    }

    public TabIndicatorPlacement(Placeable leading, Placeable trailing, MeasureScope scope, int width, int height, Integer firstOffset, Integer secondOffset) {
        this.leading = leading;
        this.trailing = trailing;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
    }
}
