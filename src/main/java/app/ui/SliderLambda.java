/*
 * Re-runs a slider composable from stored arguments when Compose calls it with a Composer and a
 * boxed changed int. The constructor captures every argument of the original call, and mode picks
 * which method on the captured SliderDefaults receives them: 0 selects d, and any other value
 * selects e. Both paths forward the stored changedFlags with its lowest bit set, passed through
 * updateChangedFlags, and both return Unit.
 */
package app.ui;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderLambda implements Function2 {
    public final int mode;
    public final SliderDefaults defaults;
    public final SliderState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 thumb;
    public final Function3 track;
    public final float start;
    public final float end;
    /**
     * Flags from the original call; the incoming changed argument is never used in their place.
     */
    public final int changedFlags;

    public SliderLambda(final SliderDefaults defaults, final SliderState state, final Modifier modifier, final boolean enabled, final SliderColors colors, final Function2 thumb, final Function3 track, final float start, final float end, final int changedFlags, final int mode) {
        this.mode = mode;
        this.defaults = defaults;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.thumb = thumb;
        this.track = track;
        this.start = start;
        this.end = end;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.mode) {
        case 0: {
            ((Integer) changed).intValue();
            this.defaults.d(this.state, this.modifier, this.enabled, this.colors, this.thumb, this.track, this.start, this.end, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
            return Unit.INSTANCE;
        }
        // Every mode other than 0 lands here, so mode 1 and mode 7 behave alike.
        default: {
            ((Integer) changed).intValue();
            this.defaults.e(this.state, this.modifier, this.enabled, this.colors, this.thumb, this.track, this.start, this.end, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
            return Unit.INSTANCE;
        }
        }
    }
}
