/*
 * Advances a Transition each frame, taking the frame time as a boxed Long. It returns at once when
 * transition.i() is true. Play time is the time since a recorded start, scaled by speed and
 * rounded with MathKt.e. It is then passed to transition.j along with whether speed is zero.
 */
package app.ui;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class TransitionFrameCallback implements Function1 {
    public final Transition transition;
    public final float speed;

    @Override
    public final Object invoke(Object frameTime) {
        long frameTimeNanos = ((Long)frameTime).longValue();
        Transition transition = this.transition;
        if (transition.i()) {
            return Unit.INSTANCE;
        }
        MutableLongState startTimeState = transition.g;
        // Long.MIN_VALUE marks an unset start. The first frame stores its own time and sets the
        // flag state true, so play time is 0 on that frame.
        if (((SnapshotMutableLongStateImpl)startTimeState).a() == Long.MIN_VALUE) {
            ((SnapshotMutableLongStateImpl)startTimeState).u(frameTimeNanos);
            ((SnapshotMutableStateImpl)transition.a.a).setValue(true);
        }
        long playTime = frameTimeNanos - ((SnapshotMutableLongStateImpl)startTimeState).a();
        float speed = this.speed;
        // The elapsed time is divided by the speed unless the speed is zero
        if (speed != 0.0f) {
            // Example: 100000 elapsed gives 50000 at speed 2 and 200000 at speed 0.5. At speed 0
            // the raw time is kept and j receives true.
            playTime = MathKt.e((double)playTime / (double)speed);
        }
        if (transition.b == null) {
            ((SnapshotMutableLongStateImpl)transition.f).u(playTime);
        }
        transition.j(playTime, this.speed == 0.0f);
        return Unit.INSTANCE;
    }

    public TransitionFrameCallback(Transition transition, float speed) {
        this.transition = transition;
        this.speed = speed;
    }
}
