/*
 * Serves two roles for a text field magnifier node, chosen by mode: mode 0 supplies the magnifier
 * position, and any other mode turns a DpSize into a pixel IntSize stored on the node.
 */
package app.ui;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MagnifierSizeLambda implements Function1 {
    public final int mode;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierSizeLambda(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int i) {
        this.mode = i;
        this.node = textFieldMagnifierNodeImpl28;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Density scopeDensity = (Density) obj;
                // Mode 0 ignores the Density argument and returns the Offset produced by
                // node.y.d().
                return (Offset) this.node.y.d();
            default:
                long j = ((DpSize) obj).a;
                Density density = (Density) CompositionLocalConsumerModifierNodeKt.currentValueOf(this.node, CompositionLocalsKt.h);
                // The density comes from the node's composition local, not from the argument; the
                // DpSize.c result goes in the high 32 bits and DpSize.b in the low, masked so a
                // negative low value cannot overwrite the high half, e.g. 100 and 50 pack to (100L
                // << 32) | 50.
                this.node.x.setValue(new IntSize(((long) density.L1(DpSize.c(j)) << 32) | (density.L1(DpSize.b(j)) & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
