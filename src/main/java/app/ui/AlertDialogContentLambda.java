/*
 * Restart body for the alert dialog content: each invoke casts the first argument to a Composer
 * and passes the captured title height, dialog width and content lambda to AlertDialogKt.b
 * together with a changed mask.
 */
package app.ui;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContentLambda implements Function2 {

    public final float titleHeight;
    public final float dialogWidth;
    public final ComposableLambdaImpl content;

    /**
     * The flags argument is accepted but not stored.
     */
    public AlertDialogContentLambda(float titleHeight, float dialogWidth, ComposableLambdaImpl content, int flags) {
        this.titleHeight = titleHeight;
        this.dialogWidth = dialogWidth;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object int_) {
        Composer cmp = (Composer) composer;
        ((Integer) int_).intValue();
        // The Integer argument is unboxed and discarded, so the mask comes only from the constant
        // 439 and never from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(439);
        AlertDialogKt.b(this.titleHeight, this.dialogWidth, this.content, cmp, changed);
        return Unit.INSTANCE;
    }
}
