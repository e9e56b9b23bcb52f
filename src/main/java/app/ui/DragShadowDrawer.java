/*
 * Draws a drag shadow that was cached earlier as a GraphicsLayer in the callback's field a into
 * the scope passed to invoke. Mode 0 treats the argument as a ContentDrawScope and requires the
 * layer to be present. Any other mode treats the argument as a DrawScope and reports through
 * CoroutineErrors.raiseError when no layer has been cached. Both paths share the same callback, so
 * a layer must be stored there before any drawing call.
 */
package app.ui;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragShadowDrawer implements Function1 {
    public final int mode;
    public final CacheDrawScopeDragShadowCallback callback;

    public DragShadowDrawer(CacheDrawScopeDragShadowCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CacheDrawScopeDragShadowCallback callback = this.callback;
        switch (mode) {
            case 0: {
                ContentDrawScope contentDrawScope = (ContentDrawScope) scope;
                GraphicsLayer graphicsLayer = callback.a;
                // A null layer throws NullPointerException here, before anything is drawn.
                graphicsLayer.getClass();
                GraphicsLayerKt.drawLayer(contentDrawScope, graphicsLayer);
                break;
            }
            default: {
                DrawScope drawScope = (DrawScope) scope;
                GraphicsLayer graphicsLayer = callback.a;
                if (graphicsLayer == null) {
                    // The message shows that the drag source node must render, and so fill the
                    // cache, before this draw runs.
                    CoroutineErrors.raiseError("No cached drag shadow. Check if the drag source node was rendered first");
                    // If raiseError returns normally, invoke returns null instead of Unit.
                    unit = null;
                    break;
                } else {
                    GraphicsLayerKt.drawLayer(drawScope, graphicsLayer);
                    break;
                }
            }
        }
        return unit;
    }
}
