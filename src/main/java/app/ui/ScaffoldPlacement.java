/*
 * Places the parts of a scaffold layout inside a placement scope, using sizes and insets that were
 * measured earlier and captured in the constructor. Placement order sets drawing order:
 * background, content, bottom bar and navigation bar come first, then the floating button and its
 * icon, and the overlay last so that it is drawn above the rest. The floating button is skipped
 * when fabHidden is set, and the icon is placed only when fabPlacement is present.
 */
package app.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import top.yukonga.miuix.kmp.basic.FabPlacement;

public final class ScaffoldPlacement implements Function1 {
    public final Placeable background;
    public final Placeable content;
    public final Placeable bottomBar;
    public final int containerWidth;
    public final WindowInsets windowInsets;
    public final SubcomposeMeasureScope measureScope;
    public final int containerHeight;
    public final int bottomBarHeight;
    public final Placeable navigationBar;
    public final boolean fabHidden;
    public final Placeable fab;
    public final int fabAlignmentIndex;
    public final int fabOffsetX;
    public final int fabEndMargin;
    public final int fabTopMargin;
    public final int fabBottomMargin;
    public final FabPlacement fabPlacement;
    public final Placeable overlay;
    public final Placeable fabIcon;
    public final Integer offsetY;

    public ScaffoldPlacement(Placeable background, Placeable content, Placeable bottomBar, int containerWidth, WindowInsets windowInsets, SubcomposeMeasureScope measureScope, int containerHeight, int bottomBarHeight, Placeable navigationBar, boolean fabHidden, Placeable fab, int fabAlignmentIndex, int fabOffsetX, int fabEndMargin, int fabTopMargin, int fabBottomMargin, FabPlacement fabPlacement, Placeable overlay, Placeable fabIcon, Integer offsetY) {
        this.background = background;
        this.content = content;
        this.bottomBar = bottomBar;
        this.containerWidth = containerWidth;
        this.windowInsets = windowInsets;
        this.measureScope = measureScope;
        this.containerHeight = containerHeight;
        this.bottomBarHeight = bottomBarHeight;
        this.navigationBar = navigationBar;
        this.fabHidden = fabHidden;
        this.fab = fab;
        this.fabAlignmentIndex = fabAlignmentIndex;
        this.fabOffsetX = fabOffsetX;
        this.fabEndMargin = fabEndMargin;
        this.fabTopMargin = fabTopMargin;
        this.fabBottomMargin = fabBottomMargin;
        this.fabPlacement = fabPlacement;
        this.overlay = overlay;
        this.fabIcon = fabIcon;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        layout.p(this.background, 0, 0, 0.0f);
        layout.p(this.content, 0, 0, 0.0f);
        // centres the bottom bar between the horizontal insets
        int insetAdjustment = (this.windowInsets.d(this.measureScope, this.measureScope.getLayoutDirection()) + (this.containerWidth - this.bottomBar.c) - this.windowInsets.b(this.measureScope, this.measureScope.getLayoutDirection())) / 2;
        // Example: containerWidth 1080, bar width 1000, windowInsets.d 40 and windowInsets.b 0
        // give (40 + 80 - 0) / 2 = 60; the bar's top edge sits bottomBarHeight above the container
        // bottom.
        layout.p(this.bottomBar, insetAdjustment, this.containerHeight - this.bottomBarHeight, 0.0f);
        // The navigation bar is bottom-aligned using its own measured e, not bottomBarHeight.
        layout.p(this.navigationBar, 0, this.containerHeight - this.navigationBar.e, 0.0f);
        if (!this.fabHidden) {
            int fabWidth = this.fab.c;
            int fabHeight = this.fab.e;
            // Indexes 0 to 6 pick fixed alignments; any other index falls back to
            // Alignment.Companion.h.
            BiasAlignment alignment = this.fabAlignmentIndex == 0 ? Alignment.Companion.a : this.fabAlignmentIndex == 1 ? Alignment.Companion.d : this.fabAlignmentIndex == 2 ? Alignment.Companion.g : this.fabAlignmentIndex == 3 ? Alignment.Companion.c : this.fabAlignmentIndex == 4 ? Alignment.Companion.f : this.fabAlignmentIndex == 5 ? Alignment.Companion.i : this.fabAlignmentIndex == 6 ? Alignment.Companion.b : Alignment.Companion.h;
            // sizes are packed as (width << 32 | height)
            long biasCoord = (this.containerHeight - this.content.e - this.fabTopMargin - this.fabBottomMargin) & 0xFFFFFFFFL | (long) (this.containerWidth - this.fabOffsetX - this.fabEndMargin) << 32;
            // The button is aligned inside a box that spans the width left after fabOffsetX and
            // fabEndMargin, and the height below content.e less both vertical margins. For
            // example, width 1080, offset 0 and end margin 32, with height 2000, content.e 200 and
            // margins 16 and 16, give a box 1048 wide and 1768 high.
            long coord = alignment.a((long) fabWidth << 32 | fabHeight & 0xFFFFFFFFL, biasCoord, this.measureScope.getLayoutDirection());
            // The aligned offset is moved back into container coordinates by adding fabOffsetX,
            // and content.e plus fabTopMargin, then L1(4.0f) is subtracted from y.
            layout.p(this.fab, this.fabOffsetX + (int) (coord >> 32), this.content.e + this.fabTopMargin + (int) (coord & 0xFFFFFFFFL) - layout.L1(4.0f), 0.0f);
        }
        if (this.fabPlacement != null) {
            // offsetY is unboxed here, so it must be non-null whenever fabPlacement is.
            layout.p(this.fabIcon, this.fabPlacement.a, this.containerHeight - this.offsetY.intValue(), 0.0f);
        }
        layout.p(this.overlay, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
