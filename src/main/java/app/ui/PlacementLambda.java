/*
 * Places up to five optional children inside a Placeable.PlacementScope. A leading child goes at
 * x, then a vertical stack of top, middle and bottom children sits right after it, and a trailing
 * child is measured back from the right edge minus endPadding. Each child's c field is used for
 * horizontal extent and its e field for vertical extent. When useFixedY is true every child is
 * placed at fixedY; otherwise each child's y comes from vertical.a, taking its e against height.
 */
package app.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final Placeable leading;
    public final int x;
    public final boolean useFixedY;
    public final int fixedY;
    public final Placeable stackMiddle;
    public final Placeable stackTop;
    public final Placeable stackBottom;
    public final int height;
    public final Placeable trailing;
    public final int width;
    public final int endPadding;

    public PlacementLambda(Placeable leading, int x, boolean useFixedY, int fixedY, Placeable stackMiddle, Placeable stackTop, Placeable stackBottom, int height, Placeable trailing, int width, int endPadding) {
        this.leading = leading;
        this.x = x;
        this.useFixedY = useFixedY;
        this.fixedY = fixedY;
        this.stackMiddle = stackMiddle;
        this.stackTop = stackTop;
        this.stackBottom = stackBottom;
        this.height = height;
        this.trailing = trailing;
        this.width = width;
        this.endPadding = endPadding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int leadingY;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable leading = this.leading;
        int topHeight = 0;
        int x = this.x;
        boolean fixed = this.useFixedY;
        int fixedY = this.fixedY;
        int height = this.height;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        if (leading != null) {
            if (fixed) {
                leadingY = fixedY;
            } else {
                leadingY = vertical.a(leading.e, height);
            }
            Placeable.PlacementScope.u(placementScope, leading, x, leadingY);
        }
        // The stack starts just after the leading child, or at x itself when there is no leading
        // child.
        int stackX = x + (leading != null ? leading.c : 0);
        Placeable middle = this.stackMiddle;
        Placeable top = this.stackTop;
        Placeable bottom = this.stackBottom;
        int stackY = 0;
        // The stacked placeables are centered as a block unless a fixed y is given
        if (!fixed) {
            if (middle != null) {
                stackY = middle.e;
            }
            if (top != null) {
                topHeight = top.e;
            }
            // The three e values are summed and aligned as one block, with an absent child adding
            // 0. For example, top 20, middle 30 and bottom 10 give a single offset for 60, and the
            // children are laid top to bottom from that offset.
            stackY = vertical.a(topHeight + stackY + (bottom != null ? bottom.e : 0), height);
        } else {
            // With a fixed y the stack begins at fixedY, so the children are still placed downward
            // one after another but are not aligned as a block.
            stackY = fixedY;
        }
        if (top != null) {
            Placeable.PlacementScope.u(placementScope, top, stackX, stackY);
        }
        // Each child starts where the one above it ended. With stackY 10 and top.e 20, the middle
        // child goes at 30; with middle.e 30, the bottom child goes at 60.
        int middleY = (top != null ? top.e : 0) + stackY;
        if (middle != null) {
            Placeable.PlacementScope.u(placementScope, middle, stackX, middleY);
        }
        int bottomY = middleY + (middle != null ? middle.e : 0);
        if (bottom != null) {
            Placeable.PlacementScope.u(placementScope, bottom, stackX, bottomY);
        }
        Placeable trailing = this.trailing;
        if (trailing != null) {
            // Measured from the right and independent of the leading child and the stack. For
            // example, width 300, endPadding 16 and trailing.c 40 place the trailing child at x
            // 244.
            int trailingX = this.width - this.endPadding - trailing.c;
            int trailingY = !fixed ? vertical.a(trailing.e, height) : fixedY;
            Placeable.PlacementScope.u(placementScope, trailing, trailingX, trailingY);
        }
        return Unit.INSTANCE;
    }
}
