/*
 * Stores a full argument list for one of two SliderDefaults composables and replays it when
 * invoked with a Composer. Mode 0 calls defaults.d and any other mode calls defaults.e. Both get
 * the same slider state, modifier, enabled flag, colors, content and thumb lambdas, width and
 * height. They also get the Composer from invoke and the stored flags with bit 0 set. All fields
 * are final, so every invocation repeats the identical call with whichever Composer it receives.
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

public final class SliderContentComposable implements Function2 {
    public final int mode;
    /**
     * Receiver for the d and e calls made in invoke.
     */
    public final SliderDefaults defaults;
    public final SliderState sliderState;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 content;
    public final Function3 thumb;
    /**
     * width and height are passed through unchanged as the two float arguments of the call.
     */
    public final float width;
    public final float height;
    /**
     * Changed flags from the original call. Invoke ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int flags;

    public SliderContentComposable(SliderDefaults defaults, SliderState sliderState, Modifier modifier, boolean enabled, SliderColors colors, Function2 content, Function3 thumb, float width, float height, int flags, int mode) {
        this.mode = mode;
        this.defaults = defaults;
        this.sliderState = sliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.thumb = thumb;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Function2 content = this.content;
                // For example, flags 0 becomes 1 and flags 4 becomes 5 before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SliderDefaults instance = SliderDefaults.INSTANCE;
                this.defaults.d(this.sliderState, this.modifier, this.enabled, this.colors, content, this.thumb, this.width, this.height, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Function2 content = this.content;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SliderDefaults instance = SliderDefaults.INSTANCE;
                // Same arguments as mode 0. The only difference is that e is called instead of d.
                this.defaults.e(this.sliderState, this.modifier, this.enabled, this.colors, content, this.thumb, this.width, this.height, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
