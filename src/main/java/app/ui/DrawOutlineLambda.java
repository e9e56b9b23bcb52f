/*
 * Draws up to three layers into a DrawScope: two calls with the primary color, then one with the
 * secondary color, skipping any color whose value equals 16. Later draws stack on earlier ones, so
 * the secondary layer lands above both primary layers.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawOutlineLambda implements Function1 {
    public final long primaryColor;
    public final long secondaryColor;

    public DrawOutlineLambda(long primaryColor, long secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-DrawScope argument throws ClassCastException at the cast, and getClass throws on
        // null before anything is drawn.
        DrawScope drawScope = (DrawScope) object;
        drawScope.getClass();
        long primary = this.primaryColor;
        // 16 is the unspecified color value
        if (primary != 16) {
            DrawScope.B0(drawScope, primary, 0L, 0L, 0.0f, null, 25, 62);
            // Unlike the first call, this one passes the value Color.b derives from 0.75f and the
            // primary color, not the raw primary value.
            DrawScope.B0(drawScope, Color.b(0.75f, primary), 0L, 0L, 0.0f, null, 0, 126);
        }
        long secondary = this.secondaryColor;
        // Checked apart from the primary, so either color can be skipped alone; with both equal to
        // 16 nothing is drawn and Unit is still returned.
        if (secondary != 16) {
            DrawScope.B0(drawScope, secondary, 0L, 0L, 0.0f, null, 0, 126);
        }
        return Unit.INSTANCE;
    }
}
