/*
 * Function2 that wraps a Modifier for Compose. Kind 0 forwards it to
 * AndroidCursorHandle_androidKt.b and kind 1 forwards it to BoxKt.a, each with the Composer from
 * the first argument. The constructor shape decides the kind, and the second invoke argument is
 * not read.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorHandleBoxLambda implements Function2 {

    public final int kind;
    public final int changed;
    public final Modifier modifier;

    
    public CursorHandleBoxLambda(Modifier modifier, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.changed = changed;
    }
    
    public CursorHandleBoxLambda(Modifier modifier, int ignored, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                int b = RecomposeScopeImplKt.a(1);
                AndroidCursorHandle_androidKt.b(modifier, (Composer) arg0, b, changed);
                return unit;
            }
            default: {
                // Kind 0 hands RecomposeScopeImplKt.a(1) and changed over separately. This branch
                // instead folds changed, with bit 0 set, into the value given to
                // RecomposeScopeImplKt.a.
                int b = RecomposeScopeImplKt.a(changed | 1);
                BoxKt.a(modifier, (Composer) arg0, b);
                return unit;
            }
        }
    }
}
