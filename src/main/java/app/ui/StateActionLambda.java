/*
 * Serves three callbacks, picked by id, that share one captured callback function and one mutable
 * state. Id 0 receives a DampedDragAnimation and forwards its d() result to the callback only
 * while the state holds true. Ids 1 and 2 pass a new String to the onTextChange of MainScreenKt or
 * MiuixScreenKt respectively.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateActionLambda implements Function1 {
    public final int id;
    public final Function1 callback;
    public final MutableState state;

    public StateActionLambda(Function1 function1, MutableState mutableState, int i) {
        this.id = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        MutableState state = this.state;
        Function1 callback = this.callback;
        switch (id) {
            case 0:
                DampedDragAnimation dragAnimation = (DampedDragAnimation) obj;
                dragAnimation.getClass();
                // The state must hold a non-null Boolean. While it is false the drag value is
                // dropped and only Unit is returned.
                if (((Boolean) state.getValue()).booleanValue()) {
                    callback.invoke(dragAnimation.d());
                }
                return Unit.INSTANCE;
            case 1:
                return MainScreenKt.onTextChange(callback, state, (String) obj);
            default:
                return MiuixScreenKt.onTextChange(callback, state, (String) obj);
        }
    }
}
