/*
 * Forwards each new String from a text input, with two captured MutableStates, to a screen-level
 * updateTextState and returns its result. Kind 0 uses the MainScreenKt version and any other kind
 * the MiuixScreenKt one.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public final int kind;
    public final MutableState textState;
    public final MutableState selectionState;

    public TextChangeHandler(int kind, MutableState textState, MutableState selectionState) {
        this.kind = kind;
        this.textState = textState;
        this.selectionState = selectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                MutableState selectionState = this.selectionState;
                // A non-String input throws ClassCastException before either update function runs,
                // while null passes the cast and is forwarded.
                String newValue = (String) input;
                return MainScreenKt.updateTextState(this.textState, selectionState, newValue);
            }
            default: {
                MutableState selectionState = this.selectionState;
                String newValue = (String) input;
                return MiuixScreenKt.updateTextState(this.textState, selectionState, newValue);
            }
        }
    }
}
