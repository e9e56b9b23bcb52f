/*
 * Holds the arguments of a text selection handle composable and calls it again when invoked with a
 * Composer and a changed value. The constructor used fixes the mode. The modifier-and-callback
 * constructor gives mode 0, which calls AndroidSelectionHandles_androidKt.c. The
 * direction-and-manager constructor gives mode 1, which calls TextFieldSelectionHandle. Two shared
 * Object fields hold the differently typed arguments for either mode and are cast back in invoke.
 * Every field is final, so repeated invocations make the identical call.
 */
package app.ui;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionComposableLambda implements Function2 {
    public final int mode;
    /**
     * Holds a Modifier in mode 0 and a ResolvedTextDirection in mode 1. The cast in invoke relies
     * on this pairing with mode.
     */
    public final Object directionOrModifier;
    /**
     * Holds a Function0 callback in mode 0 and a TextFieldSelectionManager in mode 1.
     */
    public final Object managerOrCallback;
    public final boolean visible;
    /**
     * Stored once. Each invocation ORs in 1 and passes the result through updateChangedFlags.
     */
    public final int flags;

    public SelectionComposableLambda(Modifier modifier, Function0 callback, boolean visible, int flags) {
        this.mode = 0;
        this.directionOrModifier = modifier;
        this.managerOrCallback = callback;
        this.visible = visible;
        this.flags = flags;
    }

    public SelectionComposableLambda(boolean visible, ResolvedTextDirection direction, TextFieldSelectionManager manager, int flags) {
        this.mode = 1;
        this.visible = visible;
        this.directionOrModifier = direction;
        this.managerOrCallback = manager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object managerOrCallback = this.managerOrCallback;
        Object directionOrModifier = this.directionOrModifier;
        boolean visible = this.visible;
        switch (mode) {
            case 0: {
                Modifier modifier = (Modifier) directionOrModifier;
                Function0 callback = (Function0) managerOrCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // flags | 1 sets the lowest bit. For example, flags 6 becomes 7 before
                // updateChangedFlags.
                AndroidSelectionHandles_androidKt.c(modifier, callback, visible, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                ResolvedTextDirection direction = (ResolvedTextDirection) directionOrModifier;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) managerOrCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same flag handling as mode 0, and visible is passed as the first argument here
                // rather than the third.
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(visible, direction, manager, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return unit;
    }
}
