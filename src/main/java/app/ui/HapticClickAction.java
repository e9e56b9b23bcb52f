/*
 * Click handler that does nothing unless enabled. When enabled, it first runs the optional
 * callback held in onClickState, then updates expandedState and may trigger haptic feedback. Mode
 * 0 always sets expanded to true and always performs feedback. Other modes toggle expanded and
 * perform feedback only when the new value is true. Every path returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0 {
    public final int mode;
    public final boolean enabled;
    public final MutableState expandedState;
    public final HapticFeedback haptics;
    public final MutableState onClickState;

    public HapticClickAction(boolean enabled, MutableState expandedState, HapticFeedback haptics, MutableState onClickState, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.expandedState = expandedState;
        this.haptics = haptics;
        this.onClickState = onClickState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        State onClickState = this.onClickState;
        HapticFeedback hapticFeedback = this.haptics;
        MutableState expandedState = this.expandedState;
        boolean enabled = this.enabled;
        switch (mode) {
            case 0: {
                if (enabled) {
                    // The callback is read from state at click time, so the latest value is used.
                    // A null value just skips the call.
                    Function0 onClick = (Function0) onClickState.getValue();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    // The callback runs before expanded changes, so it still sees the previous
                    // expanded value.
                    expandedState.setValue(Boolean.TRUE);
                    hapticFeedback.a(6);
                }
                break;
            }
            default: {
                if (enabled) {
                    Function0 onClick = (Function0) onClickState.getValue();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    // Toggles the flag: false becomes true and true becomes false. A null state
                    // value throws NullPointerException on unboxing.
                    expandedState.setValue(Boolean.valueOf(!((Boolean) expandedState.getValue()).booleanValue()));
                    // Reads back the value just written, so feedback fires only when the toggle
                    // lands on true. For example, false to true vibrates, and true to false is
                    // silent.
                    if (((Boolean) expandedState.getValue()).booleanValue()) {
                        hapticFeedback.a(6);
                    }
                    break;
                }
                break;
            }
        }
        return unit;
    }
}
