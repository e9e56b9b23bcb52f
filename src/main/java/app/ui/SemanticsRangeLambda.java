/*
 * Serves two callbacks chosen by kind, which is fixed by the constructor that runs. For kind 0 it
 * sets a ProgressBarRangeInfo on a semantics receiver, built from the stored value and range. For
 * kind 1 it receives a Long time for a Transition, records the first time as the start, and
 * advances the transition by the elapsed time divided by the stored scale. The two kinds share
 * only the target and value slots.
 */
package app.ui;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

public final class SemanticsRangeLambda implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * For kind 0, the progress value; for kind 1, the divisor applied to elapsed time, where 0
     * means no division.
     */
    public final float value;

    public SemanticsRangeLambda(float value, ClosedFloatingPointRange closedFloatingPointRange) {
        this.kind = 0;
        this.value = value;
        this.target = closedFloatingPointRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;

        Unit unit = Unit.INSTANCE;
        float f = this.value;
        Object target = this.target;
        switch (i) {
            case 0:
                ClosedFloatingPointRange closedFloatingPointRange = (ClosedFloatingPointRange) target;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // The current value passed to ProgressBarRangeInfo comes from RangesKt.e over the
                // stored value and range, and the same range object supplies the bounds.
                ProgressBarRangeInfo progressBarRangeInfo = new ProgressBarRangeInfo(((Number) RangesKt.e(f, closedFloatingPointRange)).floatValue(), closedFloatingPointRange);
                KProperty[] properties = SemanticsPropertiesKt.a;
                SemanticsPropertyKey semanticsPropertyKey = SemanticsProperties.c;
                KProperty kProperty = SemanticsPropertiesKt.a[1];
                semanticsPropertyReceiver.b(semanticsPropertyKey, progressBarRangeInfo);
                return unit;
            default:
                Transition transition = (Transition) target;
                long longValue = ((Long) obj).longValue();
                // While transition.i() is true the whole update is skipped and the incoming time
                // is dropped.
                boolean seeking = transition.i();
                MutableLongState mutableLongState = transition.g;
                if (!seeking) {
                    SnapshotMutableLongStateImpl snapshotMutableLongStateImpl = (SnapshotMutableLongStateImpl) mutableLongState;
                    // The first frame time becomes the start time of the animation
                    if (snapshotMutableLongStateImpl.a() == Long.MIN_VALUE) {
                        ((SnapshotMutableLongStateImpl) mutableLongState).u(longValue);
                        ((SnapshotMutableStateImpl) transition.a.a).setValue(Boolean.TRUE);
                    }
                    // Elapsed time is measured from the recorded start; for example, a start of
                    // 1000 and a time of 1500 give 500.
                    long playTime = longValue - snapshotMutableLongStateImpl.a();
                    // With a non-zero scale the elapsed time is divided by it, and MathKt.e turns
                    // the double back into a long. For example, 500 with scale 2 gives 250.
                    if (f != 0.0f) {
                        playTime = MathKt.e((double) playTime / f);
                    }
                    // transition.f receives the play time only while transition.b is null.
                    if (transition.b == null) {
                        ((SnapshotMutableLongStateImpl) transition.f).u(playTime);
                    }
                    // The second argument is true only for a scale of 0, in which case the elapsed
                    // time went through undivided.
                    transition.j(playTime, f == 0.0f);
                }
                return unit;
        }
    }

    /**
     * Constructor for kind 1; scale is stored in the same field that kind 0 uses for its value.
     */
    public SemanticsRangeLambda(Transition transition, float scale) {
        this.kind = 1;
        this.target = transition;
        this.value = scale;
    }
}
