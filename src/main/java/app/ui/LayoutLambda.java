/*
 * Provides three-argument callbacks over one captured object, with the variant choosing both the
 * behaviour and the meaning of the arguments. Variant 0 handles a selection request on a text
 * field semantics node and returns whether it applied the request. Variants 1, 2 and 4 receive a
 * MeasureScope, a Measurable and Constraints, get a Placeable from M, and return p0's result with
 * a PlacementBlock wrapping that Placeable. Variant 3 forwards to favoriteItemContent.
 */
package app.ui;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;
import com.belvaro.gj.FavoriteItem;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

public final class LayoutLambda implements Function3 {
    public final int variant;
    public final Object target;

    public LayoutLambda(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                CoreTextFieldSemanticsModifierNode node = (CoreTextFieldSemanticsModifierNode) obj4;
                // For variant 0 the arguments are the selection start, the selection end, and
                // whether those offsets are already in transformed space.
                int start = ((Integer) obj).intValue();
                int end = ((Integer) obj2).intValue();
                boolean mapped = ((Boolean) obj3).booleanValue();
                // Offsets not yet in transformed space go through the offset mapping first
                if (!mapped) {
                    start = node.y.a(start);
                }
                if (!mapped) {
                    end = node.y.a(end);
                }
                boolean handled = false;
                // When flag w is false nothing changes and the request is reported as not handled.
                if (node.w) {
                    // The current selection is packed with start in the high 32 bits and end in
                    // the low 32. For example, (2, 5) is stored as 2<<32 | 5. Asking for the range
                    // already selected returns false.
                    long selection = node.u.b;
                    int rangeField = TextRange.c;
                    if (start != (int) (selection >> 32) || end != (int) (selection & 4294967295L)) {
                        // Both ends must fall within 0 to the text length, in either order. With
                        // length 10, (8, 3) passes, while (3, 11) only calls z(false), resets the
                        // handle state and returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.u.a.e.length()) {
                            // A non-empty range from unmapped input calls l(true); a collapsed or
                            // already mapped range instead calls z(false) and sets the handle
                            // state to None.
                            if (!mapped && start != end) {
                                node.z.l(true);
                            } else {
                                TextFieldSelectionManager selectionManager = node.z;
                                selectionManager.z(false);
                                selectionManager.w(HandleState.None);
                            }
                            // The new value keeps the existing text, sets the selection to
                            // start..end and is passed to node.v.v.j, and only then does the
                            // request count as handled.
                            node.v.v.j(new TextFieldValue(node.u.a, TextRangeKt.a(start, end), null));
                            handled = true;
                        } else {
                            TextFieldSelectionManager selectionManager2 = node.z;
                            selectionManager2.z(false);
                            selectionManager2.w(HandleState.None);
                        }
                    }
                }
                return Boolean.valueOf(handled);
            case 1:
                Measurable measurable = (Measurable) obj2;
                State state = (State) obj4;
                // For variant 1, width comes from MathHelpersKt.c applied to the state's float,
                // L1(0f), and the child's K result at Constraints.h of the incoming constraints;
                // the height is the placeable's e.
                float floatValue = ((Number) state.getValue()).floatValue();
                MeasureScope measureScope = (MeasureScope) obj;
                int width = MathHelpersKt.c(floatValue, measureScope.L1(0.0f), measurable.K(Constraints.h(((Constraints) obj3).a)));
                Placeable placeable = measurable.M(((Constraints) obj3).a);
                return measureScope.p0(width, placeable.e, MapsKt.a(), new PlacementBlock(placeable, 3));
            case 2:
                Measurable measurable2 = (Measurable) obj2;
                ((MeasureScope) obj).getClass();
                Placeable placeable2 = measurable2.M(((Constraints) obj3).a);
                // For variant 2, width is the animation's c() times Constraints.i of the
                // constraints, rounded by MathKt.d; for example 0.5 and 400 give 200. The height
                // comes from the measured child.
                return ((MeasureScope) obj).p0(MathKt.d(((DampedDragAnimation) obj4).c() * Constraints.i(((Constraints) obj3).a)), placeable2.e, MapsKt.a(), new PlacementBlock(placeable2, 6));
            case 3:
                // For variant 3 the arguments are a ColumnScope, a Composer and the changed flags.
                return MiuixScreenKt.favoriteItemContent((FavoriteItem) obj4, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                SliderState sliderState = (SliderState) obj4;
                SliderDefaults sliderDefaults = SliderDefaults.a;
                Placeable placeable3 = ((Measurable) obj2).M(((Constraints) obj3).a);
                int alignmentOffset;
                // Dp.a on two NaN values decides the offset. When it returns true the offset is
                // half of the placeable's e, for example 24 for 48; otherwise it is L1(NaN).
                if (Dp.a(Float.NaN, Float.NaN)) {
                    sliderState.getClass();
                    Orientation orientation = Orientation.Vertical;
                    alignmentOffset = placeable3.e / 2;
                } else {
                    alignmentOffset = ((MeasureScope) obj).L1(Float.NaN);
                }
                // Keeps the placeable's c and e and passes a one-entry map from SliderKt.f to the
                // computed offset.
                return ((MeasureScope) obj).p0(placeable3.c, placeable3.e, MapsKt.d(new Pair(SliderKt.f, Integer.valueOf(alignmentOffset))), new PlacementBlock(placeable3, 11));
        }
    }
}
