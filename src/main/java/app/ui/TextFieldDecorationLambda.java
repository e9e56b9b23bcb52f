/*
 * Lambda that calls method a on the defaults object held in content: OutlinedTextFieldDefaults for
 * kind 0, TextFieldDefaults for any other kind. It passes the captured enabled and readOnly flags,
 * interaction source, modifier, colors, shape, two border thicknesses and flags. Both branches
 * pass the same arguments in the same order; only the receiver's type differs.
 */
package app.ui;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationLambda implements Function2 {
    /**
     * With 0, content must be OutlinedTextFieldDefaults. With any other value it must be
     * TextFieldDefaults, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object content;
    public final boolean enabled;
    public final boolean readOnly;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * Stored from f1 and f2 in that order, and passed in that same order right after shape.
     */
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    public final int changed;
    /**
     * Passed unchanged as the last argument, unlike changed, which is rewritten before the call.
     */
    public final int defaultFlags;

    public TextFieldDecorationLambda(Object content, boolean enabled, boolean readOnly,
                                     InteractionSource interactionSource, Modifier modifier,
                                     TextFieldColors colors, Shape shape, float f1, float f2,
                                     int changed, int defaults, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedBorderThickness = f1;
        this.unfocusedBorderThickness = f2;
        this.changed = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0 -> {
                OutlinedTextFieldDefaults defaults = (OutlinedTextFieldDefaults) content;
                Composer $composer = (Composer) composerArg;
                // changed gets bit 0 set before updateChangedFlags and changedArg is ignored; for
                // example, a stored 0b10 is sent as the flags derived from 0b11.
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                defaults.a(enabled, readOnly,
                        interactionSource, modifier, colors, shape, focusedBorderThickness,
                        unfocusedBorderThickness, $composer, $$changed, defaultFlags);
                return Unit.INSTANCE;
            }
            default -> {
                TextFieldDefaults defaults = (TextFieldDefaults) content;
                Composer composer = (Composer) composerArg;
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                defaults.a(enabled, readOnly, interactionSource,
                        modifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness,
                        composer, $$changed, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
