/*
 * Turns one CoreTextFieldSemanticsModifierNode into a set of no-argument actions, with kind
 * choosing the action. Kinds 0 and 4 call DelegatableNodeKt.d and return Unit. Kinds 1, 2, 3 and 5
 * call a member of the node's z field and return true. Kind 6 forwards an ImeAction, and every
 * other kind goes to the focus and keyboard branch.
 */
package app.ui;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldActionCallback implements Function0 {
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldActionCallback(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int kind) {
        this.kind = kind;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
        Boolean bool;
        switch (kind) {
            case 0:
                DelegatableNodeKt.d(coreTextFieldSemanticsModifierNode);
                return unit;
            case 1:
                // Kinds 1 and 2 pass true to l and h respectively, while kind 3 calls j with no
                // argument.
                coreTextFieldSemanticsModifierNode.z.l(true);
                bool = Boolean.TRUE;
                return bool;
            case 2:
                coreTextFieldSemanticsModifierNode.z.h(true);
                bool = Boolean.TRUE;
                return bool;
            case 3:
                coreTextFieldSemanticsModifierNode.z.j();
                return Boolean.TRUE;
            case 4:
                DelegatableNodeKt.d(coreTextFieldSemanticsModifierNode);
                return unit;
            case 5:
                coreTextFieldSemanticsModifierNode.z.u();
                bool = Boolean.TRUE;
                return bool;
            case 6:
                // Wraps the node's A.e value in an ImeAction, hands it to the function held at
                // v.w, and then reports true.
                coreTextFieldSemanticsModifierNode.v.w.invoke(new ImeAction(coreTextFieldSemanticsModifierNode.A.e));
                return Boolean.TRUE;
            default:
                // Request focus, or show the keyboard when the field already has focus
                FocusRequester focusRequester = coreTextFieldSemanticsModifierNode.B;
                LegacyTextFieldState legacyTextFieldState = coreTextFieldSemanticsModifierNode.v;
                // The result of b() on the state picks the branch. False passes the node's
                // requester to FocusRequester.b, and true calls a() on the keyboard controller
                // when one is set. Either way the result is true, so a null controller still
                // counts as handled.
                if (!legacyTextFieldState.b()) {
                    FocusRequester.b(focusRequester);
                    bool = Boolean.TRUE;
                } else {
                    SoftwareKeyboardController softwareKeyboardController = legacyTextFieldState.c;
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.a();
                    }
                    bool = Boolean.TRUE;
                }
                return bool;
        }
    }
}
