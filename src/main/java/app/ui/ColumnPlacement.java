/*
 * Sets positions for up to five optional Placeables when invoked with a PlacementScope. The
 * leading item goes at startX. The top, middle and bottom items form a stack at x advanced by the
 * leading item's c. The trailing item is measured back from totalWidth. With alignStart true every
 * y starts at startY; otherwise y comes from vertical.a with containerHeight. Null items are
 * skipped and count as zero.
 */
package app.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnPlacement implements Function1 {
    public final Placeable leadingItem;
    public final int startX;
    public final boolean alignStart;
    public final int startY;
    public final Placeable topItem;
    public final Placeable middleItem;
    public final Placeable bottomItem;
    public final int containerHeight;
    public final Placeable trailingItem;
    public final int totalWidth;
    public final int trailingPadding;

    @Override
    public final Object invoke(Object argument) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)argument;
        Placeable leading = this.leadingItem;
        int x = this.startX;
        boolean useStartY = this.alignStart;
        int startY = this.startY;
        int height = this.containerHeight;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        if (leading != null) {
            int leadingY = useStartY ? startY : vertical.a(leading.e, height);
            Placeable.PlacementScope.u(placementScope, leading, x, leadingY);
        }
        // Example: startX 16 and a leading c of 40 put the stack at x 56; with no leading item the
        // stack stays at 16.
        x += (leading != null ? leading.c : 0);
        Placeable top = this.topItem;
        Placeable middle = this.middleItem;
        Placeable bottom = this.bottomItem;
        // The top, middle and bottom items are stacked in that order below one another
        int y = useStartY ? startY : vertical.a((top != null ? top.e : 0) + (middle != null ? middle.e : 0) + (bottom != null ? bottom.e : 0), height);
        if (top != null) {
            Placeable.PlacementScope.u(placementScope, top, x, y);
        }
        // Stays 0 when the middle item is missing, so the bottom item follows the top item
        // directly.
        int middleHeight = 0;
        y += (top != null ? top.e : 0);
        if (middle != null) {
            middleHeight = middle.e;
            Placeable.PlacementScope.u(placementScope, middle, x, y);
        }
        y += middleHeight;
        if (bottom != null) {
            Placeable.PlacementScope.u(placementScope, bottom, x, y);
        }
        if (this.trailingItem != null) {
            // The running x is ignored here: totalWidth 360, trailingPadding 16 and c 24 give x
            // 320.
            int trailingX = this.totalWidth - this.trailingPadding - this.trailingItem.c;
            // The test is written inverted, but the rule matches the other items: startY when
            // alignStart is true, otherwise vertical.a of its e.
            int trailingY = !useStartY ? vertical.a(this.trailingItem.e, height) : startY;
            Placeable.PlacementScope.u(placementScope, this.trailingItem, trailingX, trailingY);
        }
        return Unit.INSTANCE;
    }

    public ColumnPlacement(Placeable leadingItem, int startX, boolean alignStart, int startY, Placeable topItem, Placeable middleItem, Placeable bottomItem, int containerHeight, Placeable trailingItem, int totalWidth, int trailingPadding) {
        this.leadingItem = leadingItem;
        this.startX = startX;
        this.alignStart = alignStart;
        this.startY = startY;
        this.topItem = topItem;
        this.middleItem = middleItem;
        this.bottomItem = bottomItem;
        this.containerHeight = containerHeight;
        this.trailingItem = trailingItem;
        this.totalWidth = totalWidth;
        this.trailingPadding = trailingPadding;
    }
}
