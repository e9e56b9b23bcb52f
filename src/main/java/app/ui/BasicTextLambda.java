/*
 * Holds every argument of a BasicTextKt.a call so the call can be replayed later as a function of
 * a Composer and a changed-flags integer. Each invoke passes the stored text, modifier, style,
 * overflow, wrap and line limits, the received Composer, the adjusted stored flags and the
 * defaults mask to BasicTextKt.a, then returns Unit.
 */
package app.ui;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * These are the change flags from the original call; invoke sets bit 0 on them before passing
     * them on.
     */
    public final int changed;
    public final int defaults;

    public BasicTextLambda(String text, Modifier modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before RecomposeScopeImplKt.a receives the flags, so a stored 6 is
        // passed as 7 and a stored 7 stays 7.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        BasicTextKt.a(this.text, this.modifier, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
