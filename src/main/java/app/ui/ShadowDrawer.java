/*
 * Draws a shadow outline into a DrawScope that is shifted by twice the radius plus the shadow
 * offset. It draws the outline once with the node's paint u at that position. Then it shifts back
 * by the offset and draws it again with ShadowModifierKt.a, so the second drawing lands at the
 * padding only. The translation is undone in a finally block.
 */
package app.ui;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.kyant.backdrop.shadow.ShadowModifierKt;
import com.kyant.backdrop.shadow.ShadowNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShadowDrawer implements Function1 {
    public final float radius;
    public final float offsetX;
    public final float offsetY;
    public final Outline outline;
    public final ShadowNode shadowNode;

    public ShadowDrawer(float radius, float offsetX, float offsetY, Outline outline, ShadowNode shadowNode) {
        this.radius = radius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.outline = outline;
        this.shadowNode = shadowNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        Canvas canvas;
        DrawScope drawScope = (DrawScope) scope;
        drawScope.getClass();
        float radius = this.radius;
        // Padding is twice the radius. For example, with radius 4 and offset (2, 3), the
        // translation is (10, 11), and the second outline is drawn at (8, 8).
        float padding = radius * 2;
        float offsetX = this.offsetX;
        float translateX = padding + offsetX;
        float offsetY = this.offsetY;
        float translateY = padding + offsetY;
        drawScope.C1().a.h(translateX, translateY);
        try {
            canvas = drawScope.C1().a();
            Outline outline = this.outline;
            ShadowNode shadowNode = this.shadowNode;
            OutlineKt.a(canvas, outline, shadowNode.u);
            // The canvas shift is reversed right after the second draw, so the canvas matrix nets
            // to zero inside the try block.
            canvas.p(-offsetX, -offsetY);
            OutlineKt.a(canvas, outline, ShadowModifierKt.a);
            canvas.p(offsetX, offsetY);
            return Unit.INSTANCE;
        } finally {
            // The draw transform is restored even if drawing throws, so shapes drawn later are not
            // left shifted.
            drawScope.C1().a.h(-translateX, -translateY);
        }
    }
}
