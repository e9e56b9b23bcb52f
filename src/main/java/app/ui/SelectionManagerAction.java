/*
 * Zero-argument action on a TextFieldSelectionManager, chosen by kind. Kinds 0 and 3 call
 * manager.v(). Kind 2 returns the negation of manager.C. Kind 1 and every other value invoke the
 * manager's g callback when it is set.
 */
package app.ui;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public SelectionManagerAction(TextFieldSelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (this.kind) {
            case 0 -> {
                this.manager.v();
                result = Unit.INSTANCE;
            }
            case 1 -> {
                // When g is null this kind does nothing and still returns Unit.
                Function0 callback = this.manager.g;
                if (callback != null) {
                    callback.invoke();
                }

                result = Unit.INSTANCE;
            }
            case 2 -> {
                // The only branch that returns a boxed Boolean instead of Unit, so whoever invokes
                // this kind has to treat the result as a Boolean.
                return !this.manager.C;
            }
            case 3 -> {
                this.manager.v();
                result = Unit.INSTANCE;
            }
            default -> {
                Function0 callback = this.manager.g;
                if (callback != null) {
                    callback.invoke();
                }

                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
