/*
 * Holds the modifier, checked state, colors and shape for one IconButtonKt.c call and makes that
 * call when invoked with a Composer, returning Unit.
 */
package app.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconToggleLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final IconToggleButtonColors colors;
    public final Shape shape;

    public IconToggleLambda(Modifier modifier, boolean checked, IconToggleButtonColors iconToggleButtonColors, Shape shape, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.colors = iconToggleButtonColors;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException; the flags passed on are always updateChangedFlags(1), whatever
        // number arrives.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        IconButtonKt.c(this.modifier, this.checked, this.colors, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
