/*
 * Serves as a Function1 over a CacheDrawScope: it gets an ImageBitmap from
 * AndroidSelectionHandles_androidKt.d and a blend-mode color filter built from the stored color.
 * It then wraps both, with the shape provider and fill flag, in a MeasuredItemsPlacer, passes that
 * to the scope's h method and returns h's result.
 */
package app.ui;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CachedBlendDrawer implements Function1 {
    public final long color;
    public final Function0 shapeProvider;
    public final boolean fill;

    public CachedBlendDrawer(long j, Function0 function0, boolean z) {
        this.color = j;
        this.shapeProvider = function0;
        this.fill = z;
    }

    @Override
    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        // Shifting right by 32 bits and reinterpreting the int as a float reads the float stored
        // in the upper half of the long, which is then halved; a stored 40.0 becomes 20.0.
        ImageBitmap bitmap = AndroidSelectionHandles_androidKt.d(cacheDrawScope, Float.intBitsToFloat((int) (cacheDrawScope.c.b() >> 32)) / 2.0f);
        BlendModeColorFilter colorFilter = ColorFilter.Companion.a(this.color);
        return cacheDrawScope.h(new MeasuredItemsPlacer(this.shapeProvider, this.fill, bitmap, colorFilter));
    }
}
