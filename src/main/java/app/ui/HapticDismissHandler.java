/*
 * Key handler that takes an Integer and does three things in order: it makes a haptic call with
 * code 16, forwards the key code to a callback read from one MutableState, then sets the other
 * MutableState to false. Kind 0 reads the callback from firstCallback and clears secondCallback.
 * Any other kind swaps those two roles.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HapticDismissHandler implements Function1 {
    public final int kind;
    public final HapticFeedback haptics;
    public final MutableState firstCallback;
    public final MutableState secondCallback;

    public HapticDismissHandler(HapticFeedback haptics, MutableState firstCallback, MutableState secondCallback, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result;
        Integer keyCode = (Integer) value;
        switch (kind) {
            case 0 -> {
                // The haptic call runs before the callback and still runs when the stored callback
                // is null.
                this.haptics.a(16);

                Function1 backCallback = (Function1) firstCallback.getValue();
                if (backCallback != null) {
                    backCallback.invoke(keyCode);
                }

                // Cleared only after the callback has returned, never before it runs.
                secondCallback.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
            }
            default -> {
                this.haptics.a(16);

                Function1 backCallback = (Function1) secondCallback.getValue();
                if (backCallback != null) {
                    backCallback.invoke(keyCode);
                }

                firstCallback.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
