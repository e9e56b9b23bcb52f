/*
 * Bundles eight no-argument actions on one TextFieldDecoratorModifierNode, chosen by kind, so that
 * each can be handed out as a Function0 bound to that node. Some act on the node and return Unit,
 * while others return a value derived from it.
 */
package app.ui;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorAction implements Function0 {
    public final int kind;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorAction(TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TextFieldDecoratorModifierNode node = this.node;
        switch (kind) {
            case 0:
                TransformedTextFieldState textState = node.t;
                throw null;
            case 1:
                return node.J2(node.y.a());
            case 2:
                // Kinds 2 and 3 make the same DelegatableNodeKt.d call on the node.
                DelegatableNodeKt.d(node);
                return unit;
            case 3:
                DelegatableNodeKt.d(node);
                return unit;
            case 4:
                return ReceiveContentConfigurationKt.a(node);
            case 5:
                // Returns TextFieldDecoratorModifierKt.b when ReceiveContentConfigurationKt.a
                // gives non-null for the node, and TextFieldDecoratorModifierKt.a when it gives
                // null. Kind 4 returns that call's result directly.
                return ReceiveContentConfigurationKt.a(node) != null ? TextFieldDecoratorModifierKt.b : TextFieldDecoratorModifierKt.a;
            case 6:
                // When field M is non-null, the action goes through K2(); otherwise L2 is called
                // with true.
                if (node.M != null) {
                    node.K2().a();
                } else {
                    node.L2(true);
                }
                return unit;
            default:
                // Kind 7 and any other unlisted kind, including negatives, end here and pass
                // TextToolbarState.Selection to method u of field v.
                node.v.u(TextToolbarState.Selection);
                return unit;
        }
    }
}
