/*
 * Adapts pointer callbacks to a TextDragObserver. Kind 0 takes an Offset and passes its packed
 * long to observer.a. Every other kind takes a PointerInputChange, gives observer.e the value
 * PointerEventKt.e computes from it with false, and then calls a() on the change.
 */
package app.ui;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextDragLambda implements Function1 {

    public final int kind;
    public final TextDragObserver observer;

    public TextDragLambda(TextDragObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object arg0) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                long offset = ((Offset) arg0).a;
                observer.a(offset);
                return unit;
            case 1:
                PointerInputChange change = (PointerInputChange) arg0;
                // PointerEventKt.e reads the change before a() is called on it; the three
                // PointerInputChange kinds share this order.
                observer.e(PointerEventKt.e(change, false));
                change.a();
                return unit;
            case 2:
                PointerInputChange drag = (PointerInputChange) arg0;
                observer.e(PointerEventKt.e(drag, false));
                drag.a();
                return unit;
            default:
                PointerInputChange end = (PointerInputChange) arg0;
                observer.e(PointerEventKt.e(end, false));
                end.a();
                return unit;
        }
    }
}
