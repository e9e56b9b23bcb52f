/*
 * Handles a tap on a text field as a one-argument function of the tap Offset, with $arity choosing
 * the behaviour. Mode 0 first acts on the keyboard controller when the legacy state's b() is true,
 * and otherwise requests focus. Then, for an allowed field whose handle state is not Selection, it
 * places a collapsed range at the mapped tap position and reports it through onValueChange. In
 * Selection state it hands the offset to the selection manager instead.
 */
package app.ui;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldTapHandler implements Function1 {
    public final int $arity;
    public final Object state;
    public final Object requester;
    public final boolean allowed;
    public final Object manager;
    public final Object mapping;

    /**
     * Callers pass objects of the types that case 0 casts to; a wrong type fails only when invoke
     * runs.
     */
    public TextFieldTapHandler(Object obj, Object focusRequester, boolean isEditable, Object selectionManager, Object offsetMapping, int i) {
        this.$arity = i;
        this.state = obj;
        this.requester = focusRequester;
        this.allowed = isEditable;
        this.manager = selectionManager;
        this.mapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$arity;
        Object state = this.state;
        Object requester = this.requester;
        Object manager = this.manager;
        Object mapping = this.mapping;
        switch (i) {
            case 0: {
                Offset offset = (Offset) obj;
                LegacyTextFieldState legacyTextFieldState = (LegacyTextFieldState) state;
                FocusRequester focusRequester = (FocusRequester) requester;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) manager;
                OffsetMapping offsetMapping = (OffsetMapping) mapping;
                if (legacyTextFieldState.b()) {
                    SoftwareKeyboardController softwareKeyboardController = legacyTextFieldState.c;
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.a();
                    }
                } else {
                    FocusRequester.b(focusRequester);
                }
                // b() is called again here instead of reusing the first result, and allowed must
                // also be true before the tap changes anything.
                if (legacyTextFieldState.b() && this.allowed) {
                    if (legacyTextFieldState.a() != HandleState.Selection) {
                        TextLayoutResultProxy layoutResult = legacyTextFieldState.d();
                        if (layoutResult != null) {
                            long position = offset.a;
                            EditProcessor editProcessor = legacyTextFieldState.d;
                            TextFieldValueChangeHandler onValueChange = legacyTextFieldState.v;
                            // The tap position goes through layoutResult.b and then
                            // offsetMapping.a. The same index is used for both ends of
                            // TextRangeKt.a, and the new value is built by TextFieldValue.a from
                            // editProcessor.a.
                            int cursor = offsetMapping.a(layoutResult.b(position, true));
                            onValueChange.invoke(TextFieldValue.a(editProcessor.a, null, TextRangeKt.a(cursor, cursor), 5));
                            // Show the cursor handle only when there is text
                            if (legacyTextFieldState.a.a.e.length() > 0) {
                                ((SnapshotMutableStateImpl) legacyTextFieldState.k).setValue(HandleState.Cursor);
                            }
                        }
                    } else {
                        // When the handle state is Selection, the tap goes to the selection
                        // manager's k instead of moving the cursor.
                        textFieldSelectionManager.k(offset);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) requester;
                Offset offset = (Offset) obj;
                textFieldSelectionState.getClass();
                throw null;
            }
        }
    }
}
