/*
 * Re-invokes b on a BasicTextContextMenuProvider with the captured content lambda and the Composer
 * given at call time. The default branch and mode 1 make the identical call, always with
 * updateChangedFlags(7), and both return Unit.
 */
package app.ui;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    /**
     * Only separates 1 from every other value, and both outcomes lead to the same call.
     */
    public final int mode;
    public final BasicTextContextMenuProvider provider;
    public final Function0 content;

    public ContextMenuLambda(final BasicTextContextMenuProvider provider, final Function0 content, final int changedFlags, final int mode) {
        this.mode = mode;
        this.provider = provider;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.mode) {
        default: {
            ((Integer) changed).intValue();
            this.provider.b(this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return Unit.INSTANCE;
        }
        case 1: {
            ((Integer) changed).intValue();
            this.provider.b(this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return Unit.INSTANCE;
        }
        }
    }
}
