/*
 * Function1 with three uses chosen by kind. Kinds 0 and 1 are placement blocks: the scope's c flag
 * is set true, every item of both lists is given the scope and the flipped flag (through p for
 * grid items, or j for list items), c is reset, and the MutableState is read. Kind 2, built only
 * by the four-argument constructor, is a content draw block. It calls k2 on the scope and then,
 * while the condition holds, draws the bitmap with the color filter, mirrored when flipped is set.
 * All state is fixed at construction.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MeasuredItemsPlacer implements Function1 {
    /**
     * The values are 0 for grid items and 1 for list items; any other value selects the image
     * draw, and the four-argument constructor always sets 2.
     */
    public final int kind;
    /**
     * Typed by kind: for kinds 0 and 1 these three fields are the MutableState, the first list and
     * the second list; for kind 2 they are the Function0 condition, the ImageBitmap and the
     * BlendModeColorFilter.
     */
    public final Object holder;
    public final Object primary;
    public final Object secondary;
    /**
     * For kinds 0 and 1 this value is handed to every item; for kind 2 it selects the mirrored
     * draw path.
     */
    public final boolean flipped;

    public MeasuredItemsPlacer(Function0 condition, boolean flipped, ImageBitmap imageBitmap, BlendModeColorFilter blendModeColorFilter) {
        this.kind = 2;
        this.holder = condition;
        this.flipped = flipped;
        this.primary = imageBitmap;
        this.secondary = blendModeColorFilter;
    }

    /**
     * For kind 0 both lists must hold LazyGridMeasuredItem, and for kind 1 LazyListMeasuredItem;
     * otherwise invoke throws ClassCastException.
     */
    public MeasuredItemsPlacer(MutableState mutableState, ArrayList arrayList, List list, boolean flipped, int kind) {
        this.kind = kind;
        this.holder = mutableState;
        this.primary = arrayList;
        this.secondary = list;
        this.flipped = flipped;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object primary = this.primary;
        boolean flipped = this.flipped;
        Object holder = this.holder;
        switch (kind) {
            case 0: {
                MutableState mutableState = (MutableState) holder;
                List list = (List) primary;
                List extraList = (List) secondary;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // c stays true for the whole span of both loops and is set false again before the
                // state read.
                placementScope.c = true;
                int size = list.size();
                // Items in the first list are handled before any in the second, each in list
                // order; sizes are read once, so neither list may change during the loops.
                for (int index = 0; index < size; index++) {
                    ((LazyGridMeasuredItem) list.get(index)).p(placementScope, flipped);
                }
                int extraSize = extraList.size();
                for (int index = 0; index < extraSize; index++) {
                    ((LazyGridMeasuredItem) extraList.get(index)).p(placementScope, flipped);
                }
                placementScope.c = false;
                mutableState.getValue();
                return unit;
            }
            case 1: {
                MutableState mutableState = (MutableState) holder;
                List list = (List) primary;
                List extraList = (List) secondary;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                placementScope.c = true;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ((LazyListMeasuredItem) list.get(index)).j(placementScope, flipped);
                }
                int extraSize = extraList.size();
                for (int index = 0; index < extraSize; index++) {
                    ((LazyListMeasuredItem) extraList.get(index)).j(placementScope, flipped);
                }
                placementScope.c = false;
                mutableState.getValue();
                return unit;
            }
            default: {
                Function0 condition = (Function0) holder;
                ImageBitmap imageBitmap = (ImageBitmap) primary;
                BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) secondary;
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                // k2 is called on every invocation, including those where the condition is false
                // and nothing else is drawn.
                contentDrawScope.k2();
                // The condition is checked again on each draw, so the bitmap can appear or
                // disappear from one frame to the next.
                if ((Boolean) condition.invoke()) {
                    if (flipped) {
                        // The value from P1 is the pivot that the scale below uses.
                        long pivot = contentDrawScope.P1();
                        CanvasDrawScope$drawContext$1 drawContext = contentDrawScope.B1();
                        // The value from d() is kept so it can be handed back to
                        // restoreDrawContext on both the normal and the exception path.
                        long saved = drawContext.d();
                        drawContext.a().i();
                        try {
                            // Mirror horizontally around the pivot
                            drawContext.a.c(-1.0f, 1.0f, pivot);
                            // This is the same draw call as in the unflipped branch, now under the
                            // mirroring transform.
                            DrawScope.u0(contentDrawScope, imageBitmap, 0L, 0.0f, blendModeColorFilter, 0, 46);
                            ComposeNodeHelper.restoreDrawContext(drawContext, saved);
                        } catch (Throwable th) {
                            ComposeNodeHelper.restoreDrawContext(drawContext, saved);
                            throw th;
                        }
                    } else {
                        DrawScope.u0(contentDrawScope, imageBitmap, 0L, 0.0f, blendModeColorFilter, 0, 46);
                    }
                }
                return unit;
            }
        }
    }
}
