/*
 * Renders one of two selection composables as a two-argument function of a Composer and changed
 * flags. $arity 0 calls BasicTextFieldKt.c and any other value calls BasicTextFieldKt.d, both on
 * the stored selection state.
 */
package app.ui;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextSelectionContent implements Function2 {
    public final int $arity;
    public final TextFieldSelectionState selectionState;

    public TextSelectionContent(TextFieldSelectionState selectionState, int changed, int arity) {
        this.$arity = arity;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionState selectionState = this.selectionState;
        Composer composer = (Composer) obj;
        switch ($arity) {
            case 0:
                ((Integer) changed).getClass();
                BasicTextFieldKt.c(selectionState, composer, RecomposeScopeImplKt.a(1));
                return unit;
            default:
                ((Integer) changed).getClass();
                BasicTextFieldKt.d(selectionState, composer, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }
}
