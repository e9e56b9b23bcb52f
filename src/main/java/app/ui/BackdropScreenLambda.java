/*
 * Adapts one of three MainScreenKt composables to a two-argument function. The backdrop, content
 * callback and flags are fixed when it is built; the Composer and an Integer arrive at call time,
 * and kind picks the target.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackdropScreenLambda implements Function2 {
    public final int kind;
    public final LayerBackdrop backdrop;
    public final Function0 content;
    public final int flags;

    public BackdropScreenLambda(LayerBackdrop backdrop, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.backdrop = backdrop;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Kinds 0 and 1 each pick their own composable; any other kind, not only 2, falls through
        // to NativeLicensesEntry. The Integer is unboxed in every branch, so a null second
        // argument throws.
        switch (this.kind) {
            case 0:
                return MainScreenKt.showNativeAboutDialog(this.backdrop, this.content, this.flags, (Composer) object, ((Integer) object2).intValue());
            case 1:
                return MainScreenKt.renderAppreciateDialog(this.backdrop, this.content, this.flags, (Composer) object, ((Integer) object2).intValue());
        }
        return MainScreenKt.NativeLicensesEntry(this.backdrop, this.content, this.flags, (Composer) object, ((Integer) object2).intValue());
    }
}
