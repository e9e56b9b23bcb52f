/*
 * Zero-argument action on a text field selection state, chosen by kind: kinds 0 and 1 return o
 * with true or false as the first argument, and any kind outside 0 to 4 calls d() and returns
 * Unit.
 */
package app.ui;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionActionSupplier implements Function0 {
    public final int kind;
    public final TextFieldSelectionState selectionState;

    public SelectionActionSupplier(TextFieldSelectionState selectionState, int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return selectionState.o(true, false);
            case 1:
                return selectionState.o(false, false);
            case 2:
                // Kinds 2 to 4 end by throwing; only kind 2 calls l(false) first.
                selectionState.l(false);
                throw null;
            case 3:
                throw null;
            case 4:
                throw null;
            default:
                selectionState.d();
                return Unit.INSTANCE;
        }
    }
}
