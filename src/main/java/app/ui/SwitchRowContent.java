/*
 * Supplies a RowScope content lambda that calls SuperSwitchKt.b with the receiver, the captured
 * checked flag and colors, and the Function1 currently held in state. It widens the incoming
 * change mask and, depending on composer.C, either makes that call or runs composer.u().
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.basic.SwitchColors;
import top.yukonga.miuix.kmp.extra.SuperSwitchKt;

public final class SwitchRowContent implements Function3 {
    public final boolean checked;
    public final SwitchColors colors;
    public final MutableState state;

    public SwitchRowContent(boolean checked, SwitchColors colors, MutableState state) {
        this.checked = checked;
        this.colors = colors;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope RowCard = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        RowCard.getClass();
        // When bits 1 and 2 (mask 6) are both clear, one of them is set from composer.K(RowCard):
        // 4 when it is true, otherwise 2. For example, a mask of 0 with K true becomes 4.
        if ((intValue & 6) == 0) {
            intValue |= composer.K(RowCard) ? 4 : 2;
        }
        // The second argument to C is false only when the bits under mask 19 equal exactly 18.
        // Only the bits under mask 14 are passed on to the call.
        if (composer.C(intValue & 1, (intValue & 19) != 18)) {
            // state is read each time this lambda runs, not when it was built, so the callback
            // passed on is whatever the state holds at that moment.
            SuperSwitchKt.b(RowCard, this.checked, (Function1) this.state.getValue(), this.colors, composer, intValue & 14);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
