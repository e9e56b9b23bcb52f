/*
 * Holds a drag gesture node and, depending on variant, either hands a drag-cancelled event to the
 * node's channel or returns the negation of the node's N2() check.
 */
package app.ui;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.SendChannel;

public final class DragCancelAction implements Function0 {
    /**
     * Variant 0 runs the cancel branch, and any other value runs the Boolean branch.
     */
    public final int variant;
    public final DragGestureNode node;

    public DragCancelAction(DragGestureNode dragGestureNode, int i) {
        this.variant = i;
        this.node = dragGestureNode;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        DragGestureNode dragGestureNode = this.node;
        switch (i) {
            case 0:
                SendChannel sendChannel = dragGestureNode.x;
                if (sendChannel != null) {
                    // A null channel field means nothing is sent, but the call still returns Unit.
                    sendChannel.L(DragEvent.DragCancelled.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                return !dragGestureNode.N2();
        }
    }
}
