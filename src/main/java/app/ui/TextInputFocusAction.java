/*
 * Zero-argument action with two forms chosen by the constructor. The adapter form (mode 0) calls
 * adapter.i() only when value is true. The callback form (mode 1) passes the negation of value to
 * the Function1. Both return Unit.
 */
package app.ui;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextInputFocusAction implements Function0 {
    public final int mode;
    /**
     * Holds a Function1 in mode 1 and a LegacyPlatformTextInputServiceAdapter in mode 0. Invoke
     * casts according to mode.
     */
    public final Object target;
    public final boolean value;

    public TextInputFocusAction(Function1 callback, boolean value) {
        this.mode = 1;
        this.target = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean value = this.value;
        Object target = this.target;
        switch (mode) {
            case 0:
                LegacyPlatformTextInputServiceAdapter adapter = (LegacyPlatformTextInputServiceAdapter) target;
                if (value) {
                    adapter.i();
                    break;
                }
                break;
            default:
                ((Function1) target).invoke(Boolean.valueOf(!value));
                break;
        }
        return unit;
    }

    public TextInputFocusAction(boolean value, LegacyPlatformTextInputServiceAdapter adapter) {
        this.mode = 0;
        this.value = value;
        this.target = adapter;
    }
}
