/*
 * Holds every argument of one ProgressIndicatorKt.a call so the call can be replayed with the
 * Composer given to invoke, which then returns Unit.
 */
package app.ui;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final float progress;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Callers must pass arguments in the order invoke forwards them: modifier, color, strokeWidth,
     * trackColor, strokeCap, progress, then the two flag words.
     */
    public ProgressIndicatorComposable(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float progress, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.progress = progress;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Composer composer = (Composer) obj0;
        ((Integer) obj1).intValue();
        // The Integer from invoke is cast and dropped. changedFlags gets its lowest bit set and
        // goes through updateChangedFlags, while extraFlags is passed as stored.
        ProgressIndicatorKt.a(this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
