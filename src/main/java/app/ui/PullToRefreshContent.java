/*
 * Composable content that draws the pull-to-refresh indicator by calling defaults.a with the
 * captured modifier, container color, content color and threshold.
 */
package app.ui;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshContent implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float threshold;

    public PullToRefreshContent(PullToRefreshDefaults defaults, Modifier modifier, long containerColor, long contentColor, float threshold, int changed) {
        this.defaults = defaults;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.threshold = threshold;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The caller's change flags are unboxed but not passed on; the flags given to defaults.a
        // come from RecomposeScopeImplKt.a applied to a fixed constant, so every invocation passes
        // the same flags.
        int updatedChanged = RecomposeScopeImplKt.a(1572865);
        this.defaults.a(this.modifier, this.containerColor, this.contentColor, this.threshold, composer, updatedChanged);
        return Unit.a;
    }
}
