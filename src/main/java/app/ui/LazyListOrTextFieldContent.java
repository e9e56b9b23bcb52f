/*
 * Restart lambda shared by two composables, each with fifteen stored arguments. Variant 0, set by
 * the first constructor, calls LazyListKt.a with lazy-list settings. Variant 1, set by the second
 * constructor, calls OutlinedTextFieldKt.a with text-field settings. Every field does double duty,
 * and its type and meaning depend on which constructor filled it. Invoke casts each field back to
 * the type its variant needs and returns Unit.
 */
package app.ui;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListOrTextFieldContent
implements Function2 {
    /**
     * Invoke handles 0 as the lazy list and treats every other value as the text field.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds a LazyListState for variant 0 and a String for variant 1. A mismatched value throws
     * ClassCastException in invoke.
     */
    public final Object stateOrValue;
    /**
     * Holds PaddingValues for variant 0 and a TextStyle for variant 1.
     */
    public final Object paddingOrTextStyle;
    /**
     * Holds reverseLayout for variant 0 and enabled for variant 1. Each is passed in the fourth
     * argument slot.
     */
    public final boolean reverseLayoutOrEnabled;
    /**
     * Holds a FlingBehavior for variant 0 and the label Function2 for variant 1.
     */
    public final Object flingBehaviorOrLabel;
    /**
     * Holds userScrollEnabled for variant 0 and singleLine for variant 1.
     */
    public final boolean userScrollEnabledOrSingleLine;
    /**
     * Holds an OverscrollEffect for variant 0 and a VisualTransformation for variant 1.
     */
    public final Object overscrollEffectOrTransformation;
    /**
     * Holds Alignment.Horizontal for variant 0 and KeyboardOptions for variant 1.
     */
    public final Object horizontalAlignmentOrKeyboardOptions;
    /**
     * Holds Arrangement.Vertical for variant 0 and KeyboardActions for variant 1.
     */
    public final Object verticalArrangementOrKeyboardActions;
    /**
     * Holds Alignment.Vertical for variant 0 and a Shape for variant 1.
     */
    public final Object verticalAlignmentOrShape;
    /**
     * Holds Arrangement.Horizontal for variant 0 and TextFieldColors for variant 1.
     */
    public final Object horizontalArrangementOrColors;
    /**
     * Holds the list content builder for variant 0 and the value-change callback for variant 1.
     */
    public final Function1 contentOrOnValueChange;
    /**
     * For variant 0, the first changed word, which is translated with its low bit set. For variant
     * 1, maxLines, which is passed as is.
     */
    public final int changedOrMaxLines;
    /**
     * For variant 0, the second changed word, which is translated without setting the low bit. For
     * variant 1, minLines, which is passed as is.
     */
    public final int changed1OrMinLines;
    /**
     * For variant 0, the defaults bitmask, which is passed untranslated. For variant 1, the single
     * changed word, which is translated with its low bit set.
     */
    public final int defaultsOrChanged;

    public LazyListOrTextFieldContent(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, Function1 content, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.stateOrValue = state;
        this.paddingOrTextStyle = contentPadding;
        this.reverseLayoutOrEnabled = reverseLayout;
        this.flingBehaviorOrLabel = flingBehavior;
        this.userScrollEnabledOrSingleLine = userScrollEnabled;
        this.overscrollEffectOrTransformation = overscrollEffect;
        this.horizontalAlignmentOrKeyboardOptions = horizontalAlignment;
        this.verticalArrangementOrKeyboardActions = verticalArrangement;
        this.verticalAlignmentOrShape = verticalAlignment;
        this.horizontalArrangementOrColors = horizontalArrangement;
        this.contentOrOnValueChange = content;
        this.changedOrMaxLines = changed;
        this.changed1OrMinLines = changed1;
        this.defaultsOrChanged = defaults;
    }

    /**
     * The parameter order differs from the field order. singleLine, maxLines and minLines come
     * after keyboardActions, and shape and colors come last before changed.
     */
    public LazyListOrTextFieldContent(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 label, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors textFieldColors, int changed) {
        this.variant = 1;
        this.stateOrValue = value;
        this.contentOrOnValueChange = onValueChange;
        this.modifier = modifier;
        this.reverseLayoutOrEnabled = enabled;
        this.paddingOrTextStyle = textStyle;
        this.flingBehaviorOrLabel = label;
        this.overscrollEffectOrTransformation = visualTransformation;
        this.horizontalAlignmentOrKeyboardOptions = keyboardOptions;
        this.verticalArrangementOrKeyboardActions = keyboardActions;
        this.userScrollEnabledOrSingleLine = singleLine;
        this.changedOrMaxLines = maxLines;
        this.changed1OrMinLines = minLines;
        this.verticalAlignmentOrShape = shape;
        this.horizontalArrangementOrColors = textFieldColors;
        this.defaultsOrChanged = changed;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            default: {
                String value = (String)this.stateOrValue;
                TextStyle textStyle = (TextStyle)this.paddingOrTextStyle;
                Function2 label = (Function2)this.flingBehaviorOrLabel;
                VisualTransformation visualTransformation = (VisualTransformation)this.overscrollEffectOrTransformation;
                KeyboardOptions keyboardOptions = (KeyboardOptions)this.horizontalAlignmentOrKeyboardOptions;
                KeyboardActions keyboardActions = (KeyboardActions)this.verticalArrangementOrKeyboardActions;
                Shape shape = (Shape)this.verticalAlignmentOrShape;
                TextFieldColors textFieldColors = (TextFieldColors)this.horizontalArrangementOrColors;
                Composer composer2 = (Composer)obj;
                ((Number)object).intValue();
                // The text field takes a single changed word, so only defaultsOrChanged is
                // translated here.
                OutlinedTextFieldKt.a(value, this.contentOrOnValueChange, this.modifier, this.reverseLayoutOrEnabled, textStyle, label, visualTransformation, keyboardOptions, keyboardActions, this.userScrollEnabledOrSingleLine, this.changedOrMaxLines, this.changed1OrMinLines, shape, textFieldColors, composer2, RecomposeScopeImplKt.updateChangedFlags(this.defaultsOrChanged | 0x1));
                return unit;
            }
            case 0: {
                LazyListState state = (LazyListState)this.stateOrValue;
                PaddingValues contentPadding = (PaddingValues)this.paddingOrTextStyle;
                FlingBehavior flingBehavior = (FlingBehavior)this.flingBehaviorOrLabel;
                OverscrollEffect overscrollEffect = (OverscrollEffect)this.overscrollEffectOrTransformation;
                Alignment.Horizontal horizontal = (Alignment.Horizontal)this.horizontalAlignmentOrKeyboardOptions;
                Arrangement.Vertical vertical = (Arrangement.Vertical)this.verticalArrangementOrKeyboardActions;
                Alignment.Vertical vertical2 = (Alignment.Vertical)this.verticalAlignmentOrShape;
                Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal)this.horizontalArrangementOrColors;
                Composer composer = (Composer)obj;
                ((Number)object).intValue();
                // Of the three trailing ints, only the two changed words go through
                // updateChangedFlags. The defaults bitmask is not changed-state and goes through
                // as is.
                LazyListKt.a(this.modifier, state, contentPadding, this.reverseLayoutOrEnabled, flingBehavior, this.userScrollEnabledOrSingleLine, overscrollEffect, horizontal, vertical, vertical2, horizontal2, this.contentOrOnValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedOrMaxLines | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changed1OrMinLines), this.defaultsOrChanged);
                return unit;
            }
        }
    }
}
