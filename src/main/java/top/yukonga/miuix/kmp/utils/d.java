/*
 * Placement step for a layout modifier node. It passes the stored Placeable, offset (0, 0) and a
 * new e block to Placeable.PlacementScope.y. Field c marks the node as a SinkFeedbackNode (0) or a
 * TiltFeedbackNode (any other value). The same id goes to e, so the layer block casts the node to
 * the matching type.
 */
package top.yukonga.miuix.kmp.utils;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d implements Function1 {
    public final int c;
    public final Placeable e;
    public final Modifier.Node f;

    /**
     * The parameter order differs from the field order: the node comes second and the placeable
     * third.
     */
    public d(int i, Modifier.Node node, Placeable placeable) {
        this.c = i;
        this.e = placeable;
        this.f = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.c;
        Unit unit = Unit.INSTANCE;
        Modifier.Node node = this.f;
        Placeable placeable = this.e;
        switch (i) {
            case 0: {
                SinkFeedback.SinkFeedbackNode sinkFeedbackNode = (SinkFeedback.SinkFeedbackNode) node;
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                // Makes a null placement scope fail with a NullPointerException before anything is
                // placed.
                layout.getClass();
                Placeable.PlacementScope.y(layout, placeable, 0, 0, new e(sinkFeedbackNode, 0), 4);
                return unit;
            }
            default: {
                TiltFeedback.TiltFeedbackNode tiltFeedbackNode = (TiltFeedback.TiltFeedbackNode) node;
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                layout.getClass();
                // Any c other than 0 treats the node as a TiltFeedbackNode. A node of another type
                // fails the cast here.
                Placeable.PlacementScope.y(layout, placeable, 0, 0, new e(tiltFeedbackNode, 1), 4);
                return unit;
            }
        }
    }
}
