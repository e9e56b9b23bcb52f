/*
 * Placement lambda that holds a text-field core modifier node and a measure scope. Invoke casts
 * its argument to a Placeable.PlacementScope, and both branches then read the node's w field.
 */
package app.ui;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class TextFieldPlacementAction
implements Function1 {
    public final int variant;
    public final TextFieldCoreModifierNode node;
    public final MeasureScope measureScope;

    public TextFieldPlacementAction(TextFieldCoreModifierNode textFieldCoreModifierNode, int index, Placeable placeable, MeasureScope measure, int variant) {
        this.variant = variant;
        this.node = textFieldCoreModifierNode;
        this.measureScope = measure;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        TextFieldCoreModifierNode textFieldCoreModifierNode2 = this.node;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)object;
        switch (variant) {
            case 0: {
                textFieldCoreModifierNode2.w.getClass();
                throw null;
            }
        }
        textFieldCoreModifierNode2.w.getClass();
        throw null;
    }
}
