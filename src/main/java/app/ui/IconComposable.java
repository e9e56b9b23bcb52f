/*
 * Captures every argument of an IconKt.b call so the call can be replayed later as a two-argument
 * function that is given only the Composer.
 */
package app.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final ImageVector icon;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changedFlags;
    public final int defaultFlags;

    public IconComposable(ImageVector imageVector, String str, Modifier modifier, long j, int i, int i2) {
        this.icon = imageVector;
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument is ignored. The stored changed mask gets bit 0 set before it goes
        // through updateChangedFlags, while the default mask is forwarded as it is. A first
        // argument that is not a Composer makes the cast fail.
        IconKt.b(this.icon, this.contentDescription, this.modifier, this.tint, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
