/*
 * Adapts three composable calls to the Function2 shape, with kind choosing which one runs. Each
 * call gets the stored enabled flag, the stored target, the Composer taken from the first argument
 * and RecomposeScopeImplKt.a(1). Kind 0 treats the target as a Function0 and kind 1 as a Function2
 * for the two BackHandler_androidKt calls, and any other kind treats it as a
 * TextFieldSelectionManager.
 */
package app.ui;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.backhandler.BackHandler_androidKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBridgeFunction implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    /**
     * This constructor always sets kind 2, so invoke takes the text field branch.
     */
    public ComposeBridgeFunction(TextFieldSelectionManager textFieldSelectionManager, boolean z, int i) {
        this.kind = 2;
        this.target = textFieldSelectionManager;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BackHandler_androidKt.a(this.enabled, (Function0) this.target, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                BackHandler_androidKt.b(this.enabled, (Function2) this.target, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                CoreTextFieldKt.c((TextFieldSelectionManager) this.target, this.enabled, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind comes from the last argument, and the target must have the type its branch casts to, or
     * invoke throws ClassCastException.
     */
    public ComposeBridgeFunction(boolean z, Function function, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.target = function;
    }
}
