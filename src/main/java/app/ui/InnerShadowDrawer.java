/*
 * Runs as a draw-with-content block for an inner-shadow node, working directly on the canvas taken
 * from the receiving DrawScope. Between i() and r() it applies the backdrop library's OutlineKt.a
 * with the outline and path. It then passes the outline to Compose's OutlineKt.a with the node's
 * u. Finally it calls Compose's OutlineKt.a again with InnerShadowModifierKt.a while the canvas is
 * moved by p with the captured offsets.
 */
package app.ui;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.kyant.backdrop.internal.OutlineKt;
import com.kyant.backdrop.shadow.InnerShadowModifierKt;
import com.kyant.backdrop.shadow.InnerShadowNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InnerShadowDrawer implements Function1 {
    public final Outline outline;
    public final Path path;
    public final InnerShadowNode shadow;
    public final float offsetX;
    public final float offsetY;

    public InnerShadowDrawer(Outline outline, Path path, InnerShadowNode shadow, float offsetX, float offsetY) {
        this.outline = outline;
        this.path = path;
        this.shadow = shadow;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        DrawScope drawWithContent = (DrawScope) receiver;
        drawWithContent.getClass();
        Canvas canvas = drawWithContent.B1().a();
        canvas.i();
        OutlineKt.a(canvas, this.outline, this.path);
        androidx.compose.ui.graphics.OutlineKt.a(canvas, this.outline, this.shadow.u);
        // The two p calls take the same offsets, the second one negated. They form a pair around
        // the second OutlineKt.a call, so anything added after it sees the canvas as it was before
        // the first p.
        canvas.p(this.offsetX, this.offsetY);
        androidx.compose.ui.graphics.OutlineKt.a(canvas, this.outline, InnerShadowModifierKt.a);
        canvas.p(-this.offsetX, -this.offsetY);
        canvas.r();
        return Unit.INSTANCE;
    }
}
