/*
 * Measures and places a popup's single child. The child gets width and height bounds derived from
 * the margin, the window size, and either a fixed offset or the space left between the anchor and
 * content bounds. The measured size then goes with those bounds to ListPopupDefaults, which picks
 * a position. The anchor, content and container bounds are read from state on every measure pass,
 * so a change in any of them yields a new size and position without rebuilding this object.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.basic.ListPopupDefaults;
import top.yukonga.miuix.kmp.utils.WindowSize;

public final class PopupMeasurePolicy implements Function3 {
    public final float margin;
    public final WindowSize windowSize;
    public final Dp offset;
    public final LayoutDirection layoutDirection;
    public final State anchorBounds;
    public final State contentBounds;
    public final MutableState containerBounds;

    public PopupMeasurePolicy(float margin, WindowSize windowSize, Dp offset, LayoutDirection layoutDirection, State anchorBounds, State contentBounds, MutableState containerBounds) {
        this.margin = margin;
        this.windowSize = windowSize;
        this.offset = offset;
        this.layoutDirection = layoutDirection;
        this.anchorBounds = anchorBounds;
        this.contentBounds = contentBounds;
        this.containerBounds = containerBounds;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object i(Object scope, Object child, Object constraints) {
        MeasureScope measureScope = (MeasureScope) scope;
        Measurable measurable = (Measurable) child;
        long parentConstraints = ((Constraints) constraints).a;
        // the width lies between the margin and the window width, the height is at least 50dp
        int minWidth = measureScope.L1(this.margin) <= this.windowSize.a ? measureScope.L1(this.margin) : this.windowSize.a;
        int minHeight = measureScope.L1(50.0f) <= this.windowSize.b ? measureScope.L1(50.0f) : this.windowSize.b;
        // With no offset, the height limit is anchorBounds.b() minus contentBounds.b and
        // contentBounds.d; for example 900 - 100 - 200 gives 600.
        int maxHeight = this.offset != null
                ? measureScope.L1(this.offset.c)
                : ((IntRect) this.anchorBounds.getValue()).b() - ((IntRect) this.contentBounds.getValue()).b - ((IntRect) this.contentBounds.getValue()).d;
        int floor = measureScope.L1(50.0f);
        // Raising maxHeight to L1(50) keeps it at or above minHeight, which is never above L1(50),
        // so the constraints stay ordered; in the same way minWidth is the smaller and maxWidth
        // the larger of the same two widths.
        if (maxHeight < floor) {
            maxHeight = floor;
        }
        int maxWidth = measureScope.L1(this.margin) > this.windowSize.a ? measureScope.L1(this.margin) : this.windowSize.a;
        Placeable placeable = measurable.M(Constraints.a(minWidth, maxWidth, minHeight, maxHeight));
        // Packs placeable.c into the high 32 bits and placeable.e into the low 32; the mask stops
        // a negative e from sign-extending over the high half.
        long size = ((long) placeable.c << 32) | (placeable.e & 4294967295L);
        long position = ListPopupDefaults.a.a((IntRect) this.containerBounds.getValue(), (IntRect) this.anchorBounds.getValue(), this.layoutDirection, size, (IntRect) this.contentBounds.getValue());
        // The returned layout takes its dimensions from the incoming constraints rather than from
        // the child, and PlacementBlock with tag 2 carries the placeable and the computed
        // position.
        return measureScope.p0(Constraints.i(parentConstraints), Constraints.h(parentConstraints), MapsKt.a(), new PlacementBlock(placeable, position, 2));
    }
}
