/*
 * Reads one of two values from the captured SelectionController's g member each time it is
 * invoked. Kind 1 returns g.b, while kind 0 and any other kind return g.a.
 */
package app.ui;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionAnchorGetter implements Function0 {
    public final int $kind;
    public final SelectionController $selectionController;

    public SelectionAnchorGetter(SelectionController selectionController, int i) {
        this.$kind = i;
        this.$selectionController = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // The field chain is read on every invoke, so each call returns whatever g holds
                // at that moment.
                return this.$selectionController.g.a;
            case 1:
                return this.$selectionController.g.b;
            default:
                return this.$selectionController.g.a;
        }
    }
}
