/*
 * Runs one of two deferred actions that take no arguments; its inputs sit in four untyped slots
 * that are cast according to kind. Kind 0 points a ComposerImpl and its change-list writer at a
 * supplied ChangeList and SlotReader, calls g0 with three fields of a
 * MovableContentStateReference, then puts every swapped value back. Any other kind refreshes an
 * infinite-transition animation state, but only when its start or end Float has changed.
 */
package app.ui;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposerApplyLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * What each slot holds depends on kind. For 0 the slots are the composer, change list, reader
     * and movable-content reference. For any other kind they are the initial Float, the animation
     * state, the target Float and the repeatable spec.
     */
    public ComposerApplyLambda(Object receiver, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) this.receiver;
                ChangeList changeList = (ChangeList) this.first;
                SlotReader slotReader = (SlotReader) this.second;
                MovableContentStateReference movableContentStateReference = (MovableContentStateReference) this.third;
                ComposerChangeListWriter composerChangeListWriter = composerImpl.M;
                ChangeList savedChangeList = composerChangeListWriter.b;
                // Swap in the given change list and reader, restoring the previous ones afterwards
                try {
                    composerChangeListWriter.b = changeList;
                    SlotReader savedReader = composerImpl.G;
                    int[] savedInts = composerImpl.o;
                    MutableIntObjectMap savedIntObjectMap = composerImpl.v;
                    // o and v are cleared rather than replaced for the length of the call, and are
                    // restored from the saved copies afterwards.
                    composerImpl.o = null;
                    composerImpl.v = null;
                    try {
                        composerImpl.G = slotReader;
                        boolean savedFlag = composerChangeListWriter.e;
                        try {
                            // e is forced to false only around the g0 call and is reset to its
                            // saved value, even on an exception.
                            composerChangeListWriter.e = false;
                            composerImpl.g0(movableContentStateReference.a, movableContentStateReference.g, movableContentStateReference.b, true);
                        } finally {
                            composerChangeListWriter.e = savedFlag;
                        }
                    } finally {
                        composerImpl.G = savedReader;
                        composerImpl.o = savedInts;
                        composerImpl.v = savedIntObjectMap;
                    }
                } finally {
                    composerChangeListWriter.b = savedChangeList;
                }
                return Unit.INSTANCE;
        }
        Float initialValue = (Float) this.receiver;
        InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) this.first;
        Float targetValue = (Float) this.second;
        InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec) this.third;
        // Float.equals compares bit patterns, so 0.0f against -0.0f counts as a change while two
        // NaNs count as equal. When both values match, nothing is rebuilt and the running
        // animation is kept.
        if (!initialValue.equals(transitionAnimationState.c) || !targetValue.equals(transitionAnimationState.e)) {
            transitionAnimationState.c = initialValue;
            transitionAnimationState.e = targetValue;
            // For example, a start of 0f that has not changed and a target that moves to 1f still
            // rebuild the animation, because only one of the two values needs to differ.
            transitionAnimationState.i = new TargetBasedAnimation(infiniteRepeatableSpec, VectorConvertersKt.a, initialValue, targetValue, (Object) null);
            ((SnapshotMutableStateImpl) transitionAnimationState.this$0.b).setValue(Boolean.TRUE);
            transitionAnimationState.j = false;
            transitionAnimationState.k = true;
        }
        return Unit.INSTANCE;
    }
}
