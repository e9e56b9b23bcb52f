/*
 * Replays a SliderDefaults call with a captured modifier, colors, enabled flag and long track
 * width whenever it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContent2 implements Function2 {
    public final SliderDefaults sliderDefaults;
    public final Modifier modifier;
    public final SliderColors colors;
    public final boolean enabled;
    public final long trackWidth;
    public final int changedBits;

    public SliderContent2(SliderDefaults sliderDefaults, Modifier modifier, SliderColors colors, boolean enabled, long trackWidth, int changedBits) {
        this.sliderDefaults = sliderDefaults;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.trackWidth = trackWidth;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes from the first argument. The second argument is an Integer that is
        // only null-checked.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SliderDefaults defaults = SliderDefaults.INSTANCE;
        // The call goes to the stored sliderDefaults instance. changedBits gets its lowest bit set
        // first, so 4 becomes 5 while 5 stays 5.
        sliderDefaults.a(modifier, colors, enabled, trackWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
