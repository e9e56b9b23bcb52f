/*
 * Re-issues a MiuixPopupUtils popup call with its captured visibility and expansion states, exit
 * transition, dismiss flags and content whenever it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;

public final class PopupContent implements Function2 {
    public final MiuixPopupUtils.Companion popupUtils;
    public final MutableState visibleState;
    public final ExitTransition exitTransition;
    public final boolean dismissOnBack;
    public final boolean dismissOnOutside;
    /**
     * Both MutableState objects are passed by reference, so b sees their values at each invoke
     * rather than the values from construction time.
     */
    public final MutableState expandedState;
    public final Function2 content;
    public final int changedBits;

    public PopupContent(MiuixPopupUtils.Companion popupUtils, MutableState visibleState, ExitTransition exitTransition, boolean dismissOnBack, boolean dismissOnOutside, MutableState expandedState, Function2 content, int changedBits) {
        this.popupUtils = popupUtils;
        this.visibleState = visibleState;
        this.exitTransition = exitTransition;
        this.dismissOnBack = dismissOnBack;
        this.dismissOnOutside = dismissOnOutside;
        this.expandedState = expandedState;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits has its lowest bit set before updateChangedFlags, so a stored 6 is passed on
        // as 7 and an odd value stays the same. The Integer argument itself is only null-checked.
        popupUtils.b(visibleState, exitTransition, dismissOnBack, dismissOnOutside, expandedState, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
