/*
 * Layer block for the feedback nodes, with the branch chosen by c. For 0, it passes the current
 * value of the SinkFeedbackNode's Animatable u to both layer.D and layer.r. For any other value,
 * it passes the TiltFeedbackNode's x and y animation values to layer.N and layer.g, sets layer.J
 * to 12 times the density, and gives the node's u to layer.M1.
 */
package top.yukonga.miuix.kmp.utils;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final int c;
    public final Modifier.Node e;

    public e(Modifier.Node node, int i) {
        this.c = i;
        this.e = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.c;
        Unit unit = Unit.INSTANCE;
        Modifier.Node node = this.e;
        switch (i) {
            case 0: {
                SinkFeedback.SinkFeedbackNode sinkFeedbackNode = (SinkFeedback.SinkFeedbackNode) node;
                GraphicsLayerScope layout = (GraphicsLayerScope) obj;
                layout.getClass();
                Animatable animatable = sinkFeedbackNode.u;
                // The same animated value goes to both calls, so the two layer settings always
                // match.
                layout.D(((Number) animatable.d()).floatValue());
                layout.r(((Number) animatable.d()).floatValue());
                return unit;
            }
            default: {
                TiltFeedback.TiltFeedbackNode tiltFeedbackNode = (TiltFeedback.TiltFeedbackNode) node;
                GraphicsLayerScope layout = (GraphicsLayerScope) obj;
                layout.getClass();
                // The values are read each time the block runs, so every run uses the latest
                // animation values.
                layout.N(((Number) tiltFeedbackNode.x.d()).floatValue());
                layout.g(((Number) tiltFeedbackNode.y.d()).floatValue());
                // The constant 12 is scaled by density, for example 36 at density 3.0.
                layout.J(layout.getDensity() * 12.0f);
                layout.M1(tiltFeedbackNode.u);
                return unit;
            }
        }
    }
}
