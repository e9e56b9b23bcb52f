/*
 * Depending on kind, this either forwards a drag event to a callback or renders a lazy-list item
 * through MiuixScreenKt.
 */
package app.ui;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.belvaro.gj.MiuixScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DragOffsetLambda implements Function3 {
    public final int kind;
    public final Function1 onDrag;

    public DragOffsetLambda(int kind, Function1 onDrag) {
        this.kind = kind;
        this.onDrag = onDrag;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0:
                PointerInputChange pointerInputChange = (PointerInputChange) object;
                PointerInputChange pointerInputChange2 = (PointerInputChange) object2;
                Offset offset = (Offset) object3;
                float detectorValue = DragGestureDetectorKt.a;
                // Only the second PointerInputChange is used: its c field is wrapped in a new
                // Offset and passed to onDrag. The first change and the supplied Offset are
                // ignored.
                this.onDrag.invoke(new Offset(pointerInputChange2.c));
                return Unit.INSTANCE;
        }
        // Any kind other than 0 passes onDrag on as the item callback, along with the three
        // arguments cast to scope, Composer and Integer.
        return MiuixScreenKt.LazyItemWrapper(this.onDrag, (LazyItemScope) object, (Composer) object2, (Integer) object3);
    }
}
