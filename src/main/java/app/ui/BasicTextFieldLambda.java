/*
 * Re-invokes a text field composable with a fixed set of captured arguments each time Compose
 * calls it with a Composer and an Integer. The constructor stores every argument, and invoke picks
 * the target by mode. Mode 0 passes the value as a TextFieldValue to BasicTextFieldKt.a, and any
 * other mode passes it as a String to BasicTextFieldKt.b. On each call the first two flag words
 * are refreshed through updateChangedFlags, while the third is forwarded unchanged.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 means the TextFieldValue overload, and every other value
     * means the String overload.
     */
    public final int mode;
    /**
     * Its runtime type must match mode, TextFieldValue for 0 and String otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    /**
     * When mode is not 0 this must be a SolidColor, because invoke casts it before the call.
     */
    public final Brush cursorBrush;
    public final ComposableLambdaImpl decorationBox;
    /**
     * changedFlags1 and changedFlags2 are rewritten by updateChangedFlags on every invoke, while
     * changedFlags3 goes through as captured.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    public BasicTextFieldLambda(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, ComposableLambdaImpl decorationBox, int changedFlags1, int changedFlags2, int changedFlags3, int mode) {
        this.mode = mode;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int secondFlags = this.changedFlags2;
        int firstFlags = this.changedFlags1;
        Object fieldValue = this.value;
        int thirdFlags = this.changedFlags3;
        switch (this.mode) {
            case 0:
                TextFieldValue textFieldValue = (TextFieldValue) fieldValue;
                // The Integer argument is only checked for null by the getClass call below, which
                // throws NullPointerException on null; its value is never read.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting the lowest bit before updateChangedFlags forces the restarted call to
                // recompose rather than skip; changedFlags2 gets no such bit.
                int updatedFirst = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                int updatedSecond = RecomposeScopeImplKt.updateChangedFlags(secondFlags);
                BasicTextFieldKt.a(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, updatedFirst, updatedSecond, thirdFlags);
                return unit;
            default:
                String str = (String) fieldValue;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int stringFirst = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                int stringSecond = RecomposeScopeImplKt.updateChangedFlags(secondFlags);
                // The String overload takes its cursor brush as SolidColor, so a captured Brush of
                // any other type fails here with ClassCastException.
                BasicTextFieldKt.b(str, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, (SolidColor) this.cursorBrush, this.decorationBox, composer2, stringFirst, stringSecond, thirdFlags);
                return unit;
        }
    }
}
