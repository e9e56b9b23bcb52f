/*
 * Captures the full argument list of one SuperDialogKt.a call, including a content lambda and
 * three flag words, and replays it when invoked with a Composer. Kind 0 and every other kind issue
 * the same call, so the stored kind does not affect the result. Nothing is computed here; invoke
 * only rebuilds the call from the fields.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.extra.SuperDialogKt;

public final class SuperDialogComposable implements Function2 {
    public final int kind;
    public final MutableState dialogState;
    public final Modifier dialogModifier;
    public final String title;
    public final long titleColor;
    public final String summary;
    public final long summaryColor;
    public final long backgroundColor;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final long cornerRadius;
    public final long borderColor;
    public final boolean dismissOnOutside;
    public final ComposableLambdaImpl content;
    /**
     * Two separate flag words for the callee; they are never combined with each other.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int extraFlags;

    /**
     * Seventeen parameters are stored one per field, with kind last. titleColor, summaryColor,
     * backgroundColor, cornerRadius and borderColor are all long, so passing them in the wrong
     * order still compiles.
     */
    public SuperDialogComposable(MutableState dialogState, Modifier dialogModifier, String title, long titleColor, String summary, long summaryColor, long backgroundColor, boolean enabled, Function0 onDismiss, long cornerRadius, long borderColor, boolean dismissOnOutside, ComposableLambdaImpl content, int changedFlags, int changedFlags2, int extraFlags, int kind) {
        this.kind = kind;
        this.dialogState = dialogState;
        this.dialogModifier = dialogModifier;
        this.title = title;
        this.titleColor = titleColor;
        this.summary = summary;
        this.summaryColor = summaryColor;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.cornerRadius = cornerRadius;
        this.borderColor = borderColor;
        this.dismissOnOutside = dismissOnOutside;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags2 = this.changedFlags2;
        int changedFlags = this.changedFlags;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                // Only the first flag word gets its lowest bit set before updateChangedFlags;
                // changedFlags2 goes through updateChangedFlags as stored, and extraFlags is
                // forwarded as is. The Integer argument of invoke is only cast and unboxed.
                SuperDialogKt.a(this.dialogState, this.dialogModifier, this.title, this.titleColor, this.summary, this.summaryColor, this.backgroundColor, this.enabled, this.onDismiss, this.cornerRadius, borderColor, this.dismissOnOutside, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.extraFlags);
                return unit;
            default:
                Composer composer1 = (Composer) obj0;
                ((Integer) obj1).intValue();
                SuperDialogKt.a(this.dialogState, this.dialogModifier, this.title, this.titleColor, this.summary, this.summaryColor, this.backgroundColor, this.enabled, this.onDismiss, this.cornerRadius, borderColor, this.dismissOnOutside, this.content, composer1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.extraFlags);
                return unit;
        }
    }
}
