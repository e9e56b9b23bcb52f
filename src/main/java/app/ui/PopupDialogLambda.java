/*
 * Passes its captured dialog state and visible flag, together with the composer and a fixed
 * changed-flags value, to the companion's a method each time Compose invokes it. The call always
 * returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;

public final class PopupDialogLambda implements Function2 {
    public final MiuixPopupUtils.Companion companion;
    public final MiuixPopupUtils.DialogState dialogState;
    public final boolean visible;

    public PopupDialogLambda(MiuixPopupUtils.Companion companion, MiuixPopupUtils.DialogState dialogState, boolean visible, int flags) {
        this.companion = companion;
        this.dialogState = dialogState;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // flags must be non-null, because getClass throws on null. The flags actually passed on
        // come from the constant 385, so this value is the same on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        this.companion.a(this.dialogState, this.visible, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
