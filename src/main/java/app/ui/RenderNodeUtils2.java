/*
 * Static forwarders, each making one platform call on RenderNode, PropertyMapper or RecyclerView
 * with no logic added, so callers reach these API 29 methods only through this class. It holds no
 * state.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RenderNodeUtils2 {
    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        // Maps the iconPadding int property under attribute id i and returns the id that mapInt
        // gives back.
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static RenderNode createGraphicsLayerNode() {
        // The string is the node's debug name; each call creates a new node.
        return new RenderNode("graphicsLayer");
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setSize(RenderNode renderNode, int width, int height) {
        // Anchors the node at the origin, so setSize(node, 100, 50) gives bounds 0, 0, 100, 50.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void saveAttributeData(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Passes 0 as the default style resource; saveStyleableAttributeData below makes the
        // identical call.
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static RenderNode createEdgeEffectNode() {
        // Like createGraphicsLayerNode, this returns a new node with a fixed debug name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void saveStyleableAttributeData(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }
}
