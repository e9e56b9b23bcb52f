/*
 * Two-argument callback over a PointerInputChange and a Float, with the branch chosen by the mode.
 * Every branch calls the change's a() first, and only mode 0 also reads the change's packed c
 * field and calls the scope's a().
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function2;

public final class PointerChangeHandler implements Function2 {
    public final int mode;
    public final PointerInputScope scope;

    public PointerChangeHandler(PointerInputScope pointerInputScope, int i) {
        mode = i;
        scope = pointerInputScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        ((Float) obj2).floatValue();
        switch (i) {
            case 0:
                pointerInputChange.a();
                // Shifting right by 32 and casting to int keeps the upper 32 bits of c, and
                // Float.intBitsToFloat reinterprets those bits as a float.
                Float.intBitsToFloat((int) (pointerInputChange.c >> 32));
                this.scope.a();
                throw null;
            case 1:
                pointerInputChange.a();
                throw null;
            case 2:
                pointerInputChange.a();
                throw null;
            default:
                pointerInputChange.a();
                throw null;
        }
    }
}
