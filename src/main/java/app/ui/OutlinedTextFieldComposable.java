/*
 * Bundles every argument of an OutlinedTextFieldDefaults.b call, the receiver included, so the
 * call can be replayed as a function of a Composer and an Integer. All fields are final and set
 * once by the constructor, so each invocation repeats the same arguments and only the Composer
 * changes.
 */
package app.ui;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldComposable implements Function2 {
    public final OutlinedTextFieldDefaults defaults;
    public final String value;
    public final Function2 label;
    public final boolean enabled;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl container;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Arguments are stored purely by position. Three Function2 slots and three boolean slots sit
     * close together, so swapping two of them still compiles but moves a label or icon into the
     * wrong role.
     */
    public OutlinedTextFieldComposable(OutlinedTextFieldDefaults outlinedTextFieldDefaults, String str, Function2 function2, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Function2 function22, Function2 function23, Function2 function24, TextFieldColors textFieldColors, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int i, int i2, int i3) {
        this.defaults = outlinedTextFieldDefaults;
        this.value = str;
        this.label = function2;
        this.enabled = z;
        this.readOnly = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = z3;
        this.leadingIcon = function22;
        this.trailingIcon = function23;
        this.supportingText = function24;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.container = composableLambdaImpl;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and null-checked: null throws NullPointerException and
        // a non-Integer throws ClassCastException before b is called. Only the first changed mask
        // gets bit 0 before updateChangedFlags, the second passes through unmodified, and the
        // default mask is passed raw.
        this.defaults.b(this.value, this.label, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.isError, this.leadingIcon, this.trailingIcon, this.supportingText, this.colors, this.contentPadding, this.container, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
