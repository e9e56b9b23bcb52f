/*
 * Semantics actions for a core text field node, chosen by kind. Kind 0 and the default both pass
 * the given AnnotatedString's e, together with node.w, to G2 on node.v and report success, while
 * kind 1 collects layout data into a list.
 */
package app.ui;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SemanticsCallback implements Function1 {
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public SemanticsCallback(CoreTextFieldSemanticsModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 first sets node.v.t and node.v.s to true, so both states already hold
                    // true when G2 runs.
                    AnnotatedString string = (AnnotatedString) obj;
                    ((SnapshotMutableStateImpl) node.v.t).setValue(Boolean.TRUE);
                    ((SnapshotMutableStateImpl) node.v.s).setValue(Boolean.TRUE);
                    CoreTextFieldSemanticsModifierNode.G2(node.v, string.e, node.w);
                    return Boolean.TRUE;
                }
            case 1:
                {
                    List list = (List) obj;
                    boolean added;
                    // When node.v.d() is null the result is false and the list is left untouched;
                    // otherwise d() is called again and its a field is appended.
                    if (node.v.d() != null) {
                        TextLayoutResultProxy proxy = node.v.d();
                        list.add(proxy.a);
                        added = true;
                    } else {
                        added = false;
                    }
                    return added;
                }
            default:
                {
                    AnnotatedString string = (AnnotatedString) obj;
                    CoreTextFieldSemanticsModifierNode.G2(node.v, string.e, node.w);
                    return Boolean.TRUE;
                }
        }
    }
}
