/*
 * Wraps a no-argument function and adapts its result by mode. It can discard the result and return
 * Unit, convert a Number to Integer or Float, check that the result is a Boolean, or hand the
 * function itself to a MainScreenKt helper.
 */
package app.ui;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;

import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkAdapter implements Function0 {
    public final Function0 function;
    public final int mode;

    public ThunkAdapter(Function0 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ContextMenuColors contextMenuColors = ContextMenuUi_androidKt.a;
                this.function.invoke();
                return Unit.INSTANCE;
            case 1:
                // The result must be a Number. Narrowing can lose value: a Long of 5000000000
                // becomes 705032704 through intValue.
                return Integer.valueOf(((Number) this.function.invoke()).intValue());
            case 2:
                return Float.valueOf(((Number) this.function.invoke()).floatValue());
            case 3:
                Object result = this.function.invoke();
                ((Boolean) result).booleanValue();
                return result;
            case 4:
                // Mode 4 and every mode above it pass the function itself, not its result, to
                // MainScreenKt.
                return MainScreenKt.invokeWrappedAction(this.function);
            default:
                return MainScreenKt.invokeWrappedCallback(this.function);
        }
    }
}
