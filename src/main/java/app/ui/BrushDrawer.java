/*
 * Draw callback: given a ContentDrawScope, it first calls the scope's k2 and then calls
 * DrawScope.m1 with the stored brush, offset, size and style, and returns Unit.
 */
package app.ui;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrushDrawer implements Function1 {
    public final Brush brush;
    public final long offset;
    /**
     * offset and size are each a packed long that is passed straight to DrawScope.m1; nothing here
     * unpacks them.
     */
    public final long size;
    public final DrawStyle style;

    /**
     * Only a SolidColor can be passed in, though the field keeps it as a general Brush.
     */
    public BrushDrawer(SolidColor solidColor, long j, long j2, DrawStyle drawStyle) {
        brush = solidColor;
        offset = j;
        size = j2;
        style = drawStyle;
    }

    @Override 
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        contentDrawScope.k2();
        DrawScope.m1(contentDrawScope, brush, offset, size, 0.0f, style, null, 0, 104);
        return Unit.INSTANCE;
    }
}
