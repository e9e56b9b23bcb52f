/*
 * Computes layout values on demand for a popup, and the variant chosen by the constructor decides
 * what invoke returns. Variant 0 returns the window area left over after subtracting paddings
 * converted through the Density. Variant 1 works out a TransformOrigin for the popup from State
 * objects that it reads fresh on each call, so the result follows the current anchor, window and
 * popup size. The five Object fields hold different types in each variant, and the constructor
 * used determines which casts in invoke succeed.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

import top.yukonga.miuix.kmp.basic.ListPopupDefaults;
import top.yukonga.miuix.kmp.basic.ListPopupKt;
import top.yukonga.miuix.kmp.utils.WindowSize;

public final class PopupLayoutCalculator implements Function0 {
    /**
     * Set to 1 by the seven-State constructor and to 0 by the Density constructor; no other value
     * is produced here.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final WindowSize windowSize;
    public final LayoutDirection layoutDirection;

    public PopupLayoutCalculator(LayoutDirection layoutDirection, WindowSize windowSize, MutableState popupSizeState, State fallbackOriginState, MutableState anchorBoundsState, State windowBoundsState, State paddingBoundsState) {
        this.variant = 1;
        this.layoutDirection = layoutDirection;
        this.windowSize = windowSize;
        this.first = popupSizeState;
        this.second = fallbackOriginState;
        this.third = anchorBoundsState;
        this.fourth = windowBoundsState;
        this.fifth = paddingBoundsState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long origin;
        int variant = this.variant;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        WindowSize windowSize = this.windowSize;
        Object first = this.first;
        switch (variant) {
            case 0:
                // The result is IntRect(left, top, right, bottom). Left uses the horizontal
                // padding's b value and right uses its c value, both for the current layout
                // direction. The top value comes from the top padding. The bottom value is the
                // window height minus two bottom paddings stacked one on the other.
                return new IntRect(((Density) first).L1(((PaddingValues) second).b(this.layoutDirection)), ((Density) first).L1(((PaddingValues) third).d()), windowSize.a - ((Density) first).L1(((PaddingValues) second).c(this.layoutDirection)), (windowSize.b - ((Density) first).L1(((PaddingValues) fourth).a())) - ((Density) first).L1(((PaddingValues) fifth).a()));
            default:
                // A popup of size zero has not been measured yet, so the fallback origin from the
                // second state is used as is.
                if (IntSize.b(((IntSize) ((State) first).getValue()).a, 0L)) {
                    origin = ((TransformOrigin) ((State) second).getValue()).a;
                } else {
                    // Gets the popup position as a packed long from ListPopupDefaults, with x in
                    // the high 32 bits and y in the low 32 bits.
                    long position = ListPopupDefaults.a.a((IntRect) ((State) third).getValue(), (IntRect) ((State) fourth).getValue(), this.layoutDirection, ((IntSize) ((State) first).getValue()).a, (IntRect) ((State) fifth).getValue());
                    int width = (int) (((IntSize) ((State) first).getValue()).a >> 32);
                    // The horizontal origin is set at the popup's far edge, which is its x
                    // position plus its width.
                    float originX = ((int) (position >> 32)) + width;
                    float originY = (int) (position & 4294967295L);
                    // The third state's bottom edge is subtracted from the fourth state's bottom
                    // edge. If the gap is larger than the popup height, originY stays at the top
                    // of the popup. If not, the gap above the third state's top edge is checked
                    // next.
                    if (!(((IntRect) ((State) fourth).getValue()).d - ((IntRect) ((State) third).getValue()).d > ((int) (((IntSize) ((State) first).getValue()).a & 4294967295L)))) {
                        if (!(((IntRect) ((State) third).getValue()).b - ((IntRect) ((State) fourth).getValue()).b > ((int) (((IntSize) ((State) first).getValue()).a & 4294967295L)))) {
                            // With room on neither side, the origin is placed at the vertical
                            // middle of the popup.
                            originY += ((int) (((IntSize) ((State) first).getValue()).a & 4294967295L)) / 2.0f;
                        } else {
                            // With room only above, the origin is placed at the popup's bottom
                            // edge. For example, with height 400, an anchor top at 1850 and a
                            // window top at 0, the gap of 1850 is larger than 400, so originY
                            // becomes y + 400.
                            originY += ((int) (((IntSize) ((State) first).getValue()).a & 4294967295L));
                        }
                    }
                    // The coordinates are divided by the window size to get fractions. A zero
                    // window dimension would give an infinite or NaN fraction.
                    origin = ListPopupKt.c(originX / windowSize.a, originY / windowSize.b);
                }
                return new TransformOrigin(origin);
        }
    }

    public PopupLayoutCalculator(Density density, PaddingValues horizontalPadding, LayoutDirection layoutDirection, PaddingValues topPadding, WindowSize windowSize, PaddingValues bottomPadding, PaddingValues extraBottomPadding) {
        this.variant = 0;
        this.first = density;
        this.second = horizontalPadding;
        this.layoutDirection = layoutDirection;
        this.third = topPadding;
        this.windowSize = windowSize;
        this.fourth = bottomPadding;
        this.fifth = extraBottomPadding;
    }
}
