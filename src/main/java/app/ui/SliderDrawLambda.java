/*
 * Draws onto the given DrawScope at the given Offset using SliderDefaults.h with SliderDefaults.b.
 * The color comes from the stored SliderColors for the stored enabled flag. Every mode, including
 * the default, makes the identical call, so the mode value does not change what is drawn.
 */
package app.ui;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderDrawLambda implements Function2 {
    public final int mode;
    public final SliderColors colors;
    public final boolean enabled;

    /**
     * Any int is accepted as mode, since each branch behaves the same.
     */
    public SliderDrawLambda(SliderColors colors, boolean enabled, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                // The long held in the Offset's field a is passed on, not the Offset object
                // itself.
                long offset = ((Offset) obj2).a;
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                // The second argument to colors.b is always true, so only the enabled flag can
                // change the chosen color.
                SliderDefaults.h(drawScope, offset, SliderDefaults.b, this.colors.b(this.enabled, true));
                // Returns Unit because Function2 must yield a value, even though the work here is
                // drawing.
                return Unit.INSTANCE;
            case 1:
                DrawScope drawScope2 = (DrawScope) obj;
                long offset2 = ((Offset) obj2).a;
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                SliderDefaults.h(drawScope2, offset2, SliderDefaults.b, this.colors.b(this.enabled, true));
                return Unit.INSTANCE;
            default:
                DrawScope drawScope3 = (DrawScope) obj;
                long offset3 = ((Offset) obj2).a;
                SliderDefaults sliderDefaults3 = SliderDefaults.INSTANCE;
                SliderDefaults.h(drawScope3, offset3, SliderDefaults.b, this.colors.b(this.enabled, true));
                return Unit.INSTANCE;
        }
    }
}
