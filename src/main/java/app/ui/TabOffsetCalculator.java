/*
 * Computes an Offset from a packed Size for a liquid bottom tab bar: x sits half a tab past the
 * animated tab position from the start or the end edge, plus LiquidBottomTabsKt.b(state), and y is
 * half the height.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;

import com.kyant.backdrop.catalog.components.LiquidBottomTabsKt;
import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import kotlin.jvm.functions.Function2;

public final class TabOffsetCalculator implements Function2 {
    public final boolean fromStart;
    public final DampedDragAnimation animation;
    public final float tabWidth;
    public final State state;

    public TabOffsetCalculator(boolean fromStart, DampedDragAnimation animation, float tabWidth, State state) {
        this.fromStart = fromStart;
        this.animation = animation;
        this.tabWidth = tabWidth;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Size packs the width's float bits in the high 32 bits and the height's in the low 32
        // bits.
        long j = ((Size) obj).a;
        Offset offset = (Offset) obj2;
        float f;
        float f2;
        // With tabWidth 100 and animation.e() at 1, fromStart gives x = 1.5 * 100 = 150;
        // otherwise, in a 400-wide size, x = 400 - 150 = 250; both then add the value of
        // LiquidBottomTabsKt.b(state).
        if (this.fromStart) {
            f = (this.animation.e() + 0.5f) * this.tabWidth;
            f2 = LiquidBottomTabsKt.b(this.state);
        } else {
            f = Float.intBitsToFloat((int) (j >> 32)) - ((this.animation.e() + 0.5f) * this.tabWidth);
            f2 = LiquidBottomTabsKt.b(this.state);
        }
        float f3 = f2 + f;
        // y is half the height, e.g. 30 for a height of 60.
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f;
        // Pack x into the high and y into the low 32 bits
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
        return new Offset(floatToRawIntBits);
    }
}
