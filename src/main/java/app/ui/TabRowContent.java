/*
 * Composable content that forwards the captured modifier, thickness and color to defaults.b.
 */
package app.ui;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {
    public final TabRowDefaults defaults;
    public final Modifier modifier;
    public final float thickness;
    public final long color;

    public TabRowContent(TabRowDefaults defaults, Modifier modifier, float thickness, long color, int changed) {
        this.defaults = defaults;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The flags passed on always come from RecomposeScopeImplKt.a(3073); the caller's flags
        // are unboxed but not used, so each call behaves the same.
        this.defaults.b(this.modifier, this.thickness, this.color, composer, RecomposeScopeImplKt.a(3073));
        return Unit.INSTANCE;
    }
}
