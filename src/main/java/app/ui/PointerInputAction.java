/*
 * Receives an Offset and branches on variant: variant 0 reads the high 32 bits of the offset's
 * packed field as a float and calls scope.a once, variant 1 calls it twice, and the other variants
 * make no call.
 */
package app.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

public final class PointerInputAction implements Function1 {
    public final int variant;
    public final PointerInputScope scope;

    /**
     * The argument order is scope, then variant.
     */
    public PointerInputAction(PointerInputScope pointerInputScope, int i) {
        this.variant = i;
        this.scope = pointerInputScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Offset it = (Offset) obj;
        switch (this.variant) {
            case 0:
                Float.intBitsToFloat((int) (it.a >> 32));
                this.scope.a();
                throw null;
            case 1:
                this.scope.a();
                this.scope.a();
                throw null;
            case 2:
                throw null;
            default:
                throw null;
        }
    }
}
