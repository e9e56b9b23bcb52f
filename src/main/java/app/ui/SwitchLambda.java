/*
 * Lets Compose restart one switch call. The constructor stores the modifier, the checked and
 * enabled flags, the colors, interaction source, shape and change bits, and every invoke calls
 * SwitchKt.b with them and the Composer it is given. The stored values never change, so each
 * restart repeats the call with the inputs that were captured when the lambda was made.
 */
package app.ui;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final SwitchColors colors;
    public final InteractionSource interactionSource;
    public final Shape shape;
    public final int changed;

    public SwitchLambda(Modifier modifier, boolean checked, boolean enabled, SwitchColors switchColors, InteractionSource interactionSource, Shape shape, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = switchColors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flagsArg) {
        Composer composer = (Composer) obj;
        ((Integer) flagsArg).getClass();
        // Bit 0 is forced on so that the restarted call runs its body instead of being skipped as
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        SwitchColors switchColors = this.colors;
        InteractionSource interactionSource = this.interactionSource;
        Shape shape = this.shape;
        SwitchKt.b(modifier, checked, enabled, switchColors, interactionSource, shape, composer, flags);
        return Unit.INSTANCE;
    }
}
