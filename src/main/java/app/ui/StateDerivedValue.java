/*
 * Reads a Compose State when invoked and turns its value into another form chosen by classId. The
 * forms are a Boolean, a new TransformOrigin or Offset, a ColorFilter built from a Color, one of
 * two Alignment values, or whether a number is positive. Because the State is read inside invoke,
 * each call sees its current value.
 */
package app.ui;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function0;

public final class StateDerivedValue implements Function0 {
    public final int classId;
    public final State state;

    public StateDerivedValue(State state, int i) {
        this.classId = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        State state = this.state;
        switch (i) {
            case 0:
                return Boolean.valueOf(((Boolean) state.getValue()).booleanValue());
            case 1:
                return new TransformOrigin(((TransformOrigin) state.getValue()).a);
            case 2:
                return ColorFilter.Companion.a(((Color) state.getValue()).a);
            case 3:
                return new Offset(((Offset) state.getValue()).a);
            case 4:
                AnimationVector2D animationVector2D = SelectionMagnifierKt.a;
                // Returns the same kind of Offset copy as case 3.
                return new Offset(((Offset) state.getValue()).a);
            case 5:
                // True selects Alignment.Companion.e and false selects Alignment.Companion.h.
                return ((Boolean) state.getValue()).booleanValue() ? Alignment.Companion.e : Alignment.Companion.h;
            case 6:
                // The comparison is strict, so 0.0, negative values and NaN all give false, while
                // 0.01 gives true.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
            default:
                // Any classId other than 0 to 6 behaves exactly like case 6.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
        }
    }
}
