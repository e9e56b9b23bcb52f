/*
 * Turns a pointer change into a call of a two-argument handler, passing the packed value from
 * PointerEventKt.e either whole as an Offset or as one float half. After the handler returns, it
 * calls the change's a.
 */
package app.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointerOffsetHandler implements Function1 {
    public final int $arity;
    public final Function2 $handler;

    public PointerOffsetHandler(int i, Function2 function2) {
        this.$arity = i;
        this.$handler = function2;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        Function2 function2 = $handler;
        PointerInputChange pointerInputChange = (PointerInputChange) object;
        switch (this.$arity) {
            case 0:
                function2.invoke(pointerInputChange, new Offset(PointerEventKt.e(pointerInputChange, false)));
                pointerInputChange.a();
                return unit;
            // Case 1 takes the high 32 bits of the packed long, and case 2 and every other
            // unlisted $arity take the low 32 bits, each reinterpreted as float bits.
            case 1:
                function2.invoke(pointerInputChange, Float.intBitsToFloat((int) (PointerEventKt.e(pointerInputChange, false) >> 32)));
                pointerInputChange.a();
                return unit;
            default:
                function2.invoke(pointerInputChange, Float.intBitsToFloat((int) (PointerEventKt.e(pointerInputChange, false) & 4294967295L)));
                pointerInputChange.a();
                return unit;
        }
    }
}
