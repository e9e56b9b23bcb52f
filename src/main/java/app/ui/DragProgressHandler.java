/*
 * Turns horizontal drag offsets into a progress value and a one-way threshold flag, both held in
 * shared Compose state. Each call adds the absolute x movement to totalDrag, sets thresholdReached
 * once that total passes dragRange, and moves progress by dragX divided by scale.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DragProgressHandler implements Function3 {
    public final float dragRange;
    public final float scale;
    public final boolean reversed;
    public final MutableFloatState totalDrag;
    public final MutableState thresholdReached;
    public final MutableFloatState progress;

    public DragProgressHandler(float dragRange, float scale, boolean reversed, MutableFloatState totalDrag, MutableState thresholdReached, MutableFloatState progress) {
        this.dragRange = dragRange;
        this.scale = scale;
        this.reversed = reversed;
        this.totalDrag = totalDrag;
        this.thresholdReached = thresholdReached;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Offset offset = (Offset) obj3;
        // the x component is stored in the upper 32 bits of the packed offset
        float dragX = Float.intBitsToFloat((int) (offset.a >> 32));
        float accumulated = totalDrag.c();
        // The absolute value is used, so movement back and forth still makes the total grow.
        totalDrag.l(Math.abs(dragX) + accumulated);
        // The flag is only ever set to true here and is never reset.
        if (!((Boolean) thresholdReached.getValue()).booleanValue() && totalDrag.c() > dragRange) {
            thresholdReached.setValue(Boolean.TRUE);
        }
        float delta = dragX / scale;
        // Example: scale 200, dragX 50 and progress 0.5 give 0.25 when not reversed and 0.75 when
        // reversed, before clamping.
        float value = reversed ? progress.c() + delta : progress.c() - delta;
        // clamp to [0, 1]
        if (value < 0.0f) {
            value = 0.0f;
        }
        if (value > 1.0f) {
            value = 1.0f;
        }
        progress.l(value);
        return Unit.INSTANCE;
    }
}
