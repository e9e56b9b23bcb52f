/*
 * Supplies three no-argument callbacks over one MagnifierNode, with kind choosing the body. Kind 0
 * calls F2 and returns Unit, and kind 1 wraps the node's F field as an Offset. Any other kind
 * reads the LayoutCoordinates held in the node's D state and returns an Offset built from Y(0L).
 */
package app.ui;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierOffsetLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final MagnifierNode node;

    public MagnifierOffsetLambda(MagnifierNode magnifierNode, int i) {
        this.kind = i;
        this.node = magnifierNode;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MagnifierNode magnifierNode = this.node;
        switch (i) {
            case 0:
                magnifierNode.F2();
                return Unit.INSTANCE;
            case 1:
                return new Offset(magnifierNode.F);
            default:
                // D is cast to SnapshotMutableStateImpl, so it must be that class. A null
                // coordinate value yields an unspecified offset instead of an exception.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((SnapshotMutableStateImpl) magnifierNode.D).getValue();
                // NaN in both packed halves marks an unspecified offset.
                return new Offset(layoutCoordinates != null ? layoutCoordinates.Y(0L) : 9205357640488583168L);
        }
    }
}
