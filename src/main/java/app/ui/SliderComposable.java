/*
 * Replays one call to f on a captured SliderDefaults instance, passing the slider state, modifier,
 * enabled flag, colors, thumb and track content, two float values and the reversed flag, together
 * with the Composer given to invoke. Both flag ints go through updateChangedFlags on every call,
 * but only changed gets bit 0 set first.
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

public final class SliderComposable implements Function2 {
    /**
     * Receiver of the replayed call: invoke calls f on this captured instance.
     */
    public final SliderDefaults defaults;
    public final SliderState sliderState;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 thumbContent;
    public final Function3 trackContent;
    public final float valueStart;
    public final float valueEnd;
    public final boolean reversed;
    public final int changed;
    public final int changedDefault;

    public SliderComposable(SliderDefaults defaults, SliderState state, Modifier modifier, boolean enabled, SliderColors colors, Function2 thumbContent, Function3 trackContent, float valueStart, float valueEnd, boolean reversed, int changed, int changedDefault) {
        this.defaults = defaults;
        this.sliderState = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.valueStart = valueStart;
        this.valueEnd = valueEnd;
        this.reversed = reversed;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object updater, Object p2) {
        Composer composer = (Composer) updater;
        ((Integer) p2).getClass();
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedDefault = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        // Example: with changed 0 and changedDefault 0, f receives updateChangedFlags(1) and
        // updateChangedFlags(0); the Integer argument of invoke never reaches f.
        this.defaults.f(this.sliderState, this.modifier, this.enabled, this.colors, this.thumbContent, this.trackContent, this.valueStart, this.valueEnd, this.reversed, composer, updatedChanged, updatedChangedDefault);
        return Unit.INSTANCE;
    }
}
