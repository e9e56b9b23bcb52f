/*
 * Zero-argument function that reads one captured MutableState and, depending on kind, returns its
 * value, invokes it, wraps it, or passes the state to a MainScreenKt reader. The state is read
 * through getValue when invoke runs, not at construction, so each call sees the current value. The
 * stored value's type must match the kind, or the cast throws ClassCastException.
 */
package app.ui;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateValueSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        LayoutCoordinates coordinates = null;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.kind) {
            // Kinds 0 and 1 require non-null layout coordinates: a null value goes to
            // InlineClassHelperKt.d with a message and then to ErrorHelper.unreachable, and null
            // is returned only if both of those calls return.
            case 0:
                {
                    LayoutCoordinates value = (LayoutCoordinates) state.getValue();
                    if (value != null) {
                        coordinates = value;
                    } else {
                        InlineClassHelperKt.d("Required value was null.");
                        ErrorHelper.unreachable();
                    }
                    return coordinates;
                }
            case 1:
                {
                    LayoutCoordinates value = (LayoutCoordinates) state.getValue();
                    if (value != null) {
                        coordinates = value;
                    } else {
                        InlineClassHelperKt.d("Required value was null.");
                        ErrorHelper.unreachable();
                    }
                    return coordinates;
                }
            case 2:
                {
                    // Kinds 2 and 5 treat a null function as nothing to do and return Unit either
                    // way.
                    Function0 value = (Function0) state.getValue();
                    if (value != null) {
                        value.invoke();
                    }
                    return unit;
                }
            case 3:
                // Kind 3 has no null check: the stored Function0 is invoked and its result is cast
                // to LazyLayoutItemProvider.
                return (LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
            case 4:
                // Kind 4 builds a new LazyListIntervalContent from the stored Function1 on every
                // call instead of reusing one.
                return new LazyListIntervalContent((Function1) state.getValue());
            case 5:
                {
                    Function0 value = (Function0) state.getValue();
                    if (value != null) {
                        value.invoke();
                    }
                    return unit;
                }
            // Kinds 6 to 28 each map to the reader with the same number; any other kind, including
            // 29 and negatives, uses readStateValue29.
            case 6:
                return MainScreenKt.readStateValue6(state);
            case 7:
                return MainScreenKt.readStateValue7(state);
            case 8:
                return MainScreenKt.readStateValue8(state);
            case 9:
                return MainScreenKt.readStateValue9(state);
            case 10:
                return MainScreenKt.readStateValue10(state);
            case 11:
                return MainScreenKt.readStateValue11(state);
            case 12:
                return MainScreenKt.readStateValue12(state);
            case 13:
                return MainScreenKt.readStateValue13(state);
            case 14:
                return MainScreenKt.readStateValue14(state);
            case 15:
                return MainScreenKt.readStateValue15(state);
            case 16:
                return MainScreenKt.readStateValue16(state);
            case 17:
                return MainScreenKt.readStateValue17(state);
            case 18:
                return MainScreenKt.readStateValue18(state);
            case 19:
                return MainScreenKt.readStateValue19(state);
            case 20:
                return MainScreenKt.readStateValue20(state);
            case 21:
                return MainScreenKt.readStateValue21(state);
            case 22:
                return MainScreenKt.readStateValue22(state);
            case 23:
                return MainScreenKt.readStateValue23(state);
            case 24:
                return MainScreenKt.readStateValue24(state);
            case 25:
                return MainScreenKt.readStateValue25(state);
            case 26:
                return MainScreenKt.readStateValue26(state);
            case 27:
                return MainScreenKt.readStateValue27(state);
            case 28:
                return MainScreenKt.readStateValue28(state);
            default:
                return MainScreenKt.readStateValue29(state);
        }
    }
}
