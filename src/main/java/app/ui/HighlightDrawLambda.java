/*
 * Supplies the drawing and layer callbacks for an interactive highlight, all reading state from
 * one captured InteractiveHighlight. Mode 0 is a draw-with-content callback that paints a tinted
 * overlay, through a runtime shader when h is present, and then calls k2. Mode 1 is a
 * graphics-layer callback that scales, translates and stretches the layer using the float in e and
 * the offset built from f and g. Modes 2 through 11, and every other value, hand the layer scope
 * to a specific MainScreenKt function.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.BrushKt$ShaderBrush$1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.util.MathHelpersKt;

import com.kyant.backdrop.AndroidRuntimeShader;
import com.kyant.backdrop.catalog.utils.InteractiveHighlight;
import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighlightDrawLambda implements Function1 {
    public final int mode;
    public final InteractiveHighlight highlight;

    public HighlightDrawLambda(InteractiveHighlight highlight, int mode) {
        this.mode = mode;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InteractiveHighlight interactiveHighlight = this.highlight;
        switch (this.mode) {
            case 0:
                ContentDrawScope drawWithContent = (ContentDrawScope) obj;
                Animatable animatable = interactiveHighlight.e;
                float progress = ((Number) animatable.d()).floatValue();
                AndroidRuntimeShader androidRuntimeShader = interactiveHighlight.h;
                long baseColor = Color.d;
                // Nothing is painted while the float read from e is 0 or below, but k2 still runs.
                if (progress > 0.0f) {
                    if (androidRuntimeShader != null) {
                        DrawScope.B0(drawWithContent, Color.b(0.08f * progress, baseColor), 0L, 0L, 0.0f, null, 12, 62);
                        // The touch position comes from the highlight's b function, given the draw
                        // size and the current value of f.
                        Object position = interactiveHighlight.b.invoke(new Size(drawWithContent.b()), interactiveHighlight.f.d());
                        long touchPosition = ((Offset) position).packedValue;
                        float sizeHeight = Float.intBitsToFloat((int) (drawWithContent.b() & 4294967295L));
                        // All uniforms are set before the ShaderBrush is built and drawn, so this
                        // frame's shader sees the current size, colour, radius and position.
                        androidRuntimeShader.a.setFloatUniform("size", Float.intBitsToFloat((int) (drawWithContent.b() >> 32)), sizeHeight);
                        androidRuntimeShader.b(Color.b(0.15f * progress, baseColor));
                        // The radius is 1.5 times Size.d of the draw size, capped at y1(72). For
                        // example, Size.d 40 gives 60, which stays unless y1(72) is smaller.
                        float radius = Size.d(drawWithContent.b()) * 1.5f;
                        float maxRadius = drawWithContent.y1(72.0f);
                        if (radius > maxRadius) {
                            radius = maxRadius;
                        }
                        androidRuntimeShader.a.setFloatUniform("radius", radius);
                        // The position is clamped into the draw bounds, so for a 200 by 100 area a
                        // touch at (-5, 300) becomes (0, 100).
                        float positionY = Float.intBitsToFloat((int) (touchPosition & 4294967295L));
                        float maxY = Float.intBitsToFloat((int) (drawWithContent.b() & 4294967295L));
                        if (positionY < 0.0f) {
                            positionY = 0.0f;
                        }
                        if (positionY > maxY) {
                            positionY = maxY;
                        }
                        float positionX = Float.intBitsToFloat((int) (touchPosition >> 32));
                        float maxX = Float.intBitsToFloat((int) (drawWithContent.b() >> 32));
                        if (positionX < 0.0f) {
                            positionX = 0.0f;
                        }
                        if (positionX > maxX) {
                            positionX = maxX;
                        }
                        androidRuntimeShader.a.setFloatUniform("position", positionX, positionY);
                        DrawScope.m1(drawWithContent, new BrushKt$ShaderBrush$1(androidRuntimeShader.a), 0L, 0L, 0.0f, null, null, 12, 62);
                    } else {
                        // Without a shader only a flat tint is drawn, using the factor 0.25
                        // instead of 0.08 and 0.15.
                        DrawScope.B0(drawWithContent, Color.b(0.25f * progress, baseColor), 0L, 0L, 0.0f, null, 12, 62);
                    }
                }
                drawWithContent.k2();
                return unit;
            case 1:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                float layerWidth = Float.intBitsToFloat((int) (graphicsLayer.b() >> 32));
                float layerHeight = Float.intBitsToFloat((int) (graphicsLayer.b() & 4294967295L));
                float pressProgress = ((Number) interactiveHighlight.e.d()).floatValue();
                // maxScale is 1 plus y1(4) over the layer height, and scale moves from 1 toward it
                // as the float from e goes from 0 to 1. For height 100 and y1(4) of 10, maxScale
                // is 1.1, and a value of 0.5 gives 1.05.
                float maxScale = (graphicsLayer.y1(4.0f) / Float.intBitsToFloat((int) (graphicsLayer.b() & 4294967295L))) + 1.0f;
                float scale = MathHelpersKt.lerp(1.0f, maxScale, pressProgress);
                float minDimension = Size.d(graphicsLayer.b());
                long dragOffset = Offset.e(((Offset) interactiveHighlight.f.d()).packedValue, interactiveHighlight.g);
                int offsetXBits = (int) (dragOffset >> 32);
                // Each offset axis is passed through tanh and scaled by minDimension, so its
                // magnitude stays below minDimension. For example, x 200 with minDimension 100
                // gives 100 * tanh(0.1), about 9.97.
                graphicsLayer.H(((float) Math.tanh((Float.intBitsToFloat(offsetXBits) * 0.05f) / minDimension)) * minDimension);
                int offsetYBits = (int) (dragOffset & 4294967295L);
                graphicsLayer.o(minDimension * ((float) Math.tanh((Float.intBitsToFloat(offsetYBits) * 0.05f) / minDimension)));
                float stretch = graphicsLayer.y1(4.0f) / Float.intBitsToFloat((int) (graphicsLayer.b() & 4294967295L));
                // The stretch splits the offset by its angle: x times cos(angle) and y times
                // sin(angle), each divided by Size.c of the layer size and scaled by y1(4) over
                // the height.
                double angle = (float) Math.atan2(Float.intBitsToFloat(offsetYBits), Float.intBitsToFloat(offsetXBits));
                float stretchX = Math.abs((Float.intBitsToFloat(offsetXBits) * ((float) Math.cos(angle))) / Size.c(graphicsLayer.b())) * stretch;
                float aspectX = layerWidth / layerHeight;
                // Each aspect factor is capped at 1, so the horizontal stretch is damped only when
                // the layer is taller than wide, and the vertical one only when it is wider than
                // tall.
                graphicsLayer.D((stretchX * (aspectX > 1.0f ? 1.0f : aspectX)) + scale);
                float stretchY = Math.abs((Float.intBitsToFloat(offsetYBits) * ((float) Math.sin(angle))) / Size.c(graphicsLayer.b())) * stretch;
                float aspectY = layerHeight / layerWidth;
                graphicsLayer.r((stretchY * (!(aspectY > 1.0f) ? aspectY : 1.0f)) + scale);
                return unit;
            case 2:
                // Modes 2 to 11 each forward to one MainScreenKt layer function; the default
                // branch also catches any mode above 11 or below 0.
                return MainScreenKt.NativeAboutHighlightEntry(interactiveHighlight, (GraphicsLayerScope) obj);
            case 3:
                return MainScreenKt.applySettingsHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 4:
                return MainScreenKt.searchDialogLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 5:
                return MainScreenKt.applyStatsHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 6:
                return MainScreenKt.appreciateDialogLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 7:
                return MainScreenKt.applyFavoriteHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 8:
                return MainScreenKt.applyCategoryHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 9:
                return MainScreenKt.applyWallpaperHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 10:
                return MainScreenKt.applyBackButtonHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            case 11:
                return MainScreenKt.applyMineHighlightLayer(interactiveHighlight, (GraphicsLayerScope) obj);
            default:
                return MainScreenKt.nativePluginLayerBlock(interactiveHighlight, (GraphicsLayerScope) obj);
        }
    }
}
