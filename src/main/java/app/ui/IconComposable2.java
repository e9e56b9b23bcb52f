/*
 * Holds the arguments of one IconKt.a call so the call can be replayed later as a two-argument
 * function of a Composer and an Integer. Each replay reuses the captured painter, description,
 * modifier, tint and flags, and recomputes only the flag value it passes on.
 */
package app.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable2 implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    /**
     * Stays the same across replays, because invoke sets bit 0 and normalizes a copy instead of
     * this field.
     */
    public final int changed;

    public IconComposable2(Painter painter, String contentDescription, Modifier modifier, long tint, int changed) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object updater, Object p2) {
        Composer composer = (Composer) updater;
        ((Integer) p2).getClass();
        // The Integer argument is only cast and null-checked and never reaches IconKt.a. Example:
        // changed 4 becomes 5 before updateChangedFlags sees it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconKt.a(this.painter, this.contentDescription, this.modifier, this.tint, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
