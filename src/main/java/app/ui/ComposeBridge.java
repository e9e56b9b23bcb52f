/*
 * Packs the arguments of one of eight composable calls into four Object slots plus an int, so that
 * a single class can act as the restart or content lambda for each of them. The constructor fixes
 * kind and decides which slot each argument lands in, and invoke casts the slots back according to
 * kind and makes the call with the Composer it receives. Kinds 0 to 5 ignore the flags value and
 * rebuild the change bits from changed. Kind 2 calls a stored content lambda directly. Kinds 6 and
 * 7 forward both changed and the incoming flags to screen functions and return what those
 * functions return.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;

import com.kyant.backdrop.Backdrop;
import com.kyant.backdrop.catalog.components.LiquidBottomTabKt;
import com.kyant.backdrop.catalog.components.LiquidToggleKt;
import com.belvaro.gj.MiuixScreenKt;
import com.belvaro.gj.PerformanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;

public final class ComposeBridge implements Function2 {
    /**
     * Set only by the constructor, and it is the sole record of how invoke must cast the slots.
     */
    public final int kind;
    /**
     * Change bits for kinds 0 to 5. For kinds 6 and 7 it is a plain int argument, forwarded first
     * by kind 6 and fifth by kind 7.
     */
    public final int changed;
    /**
     * The slots change meaning with kind; storing the wrong types for a kind would make invoke
     * throw ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object content;

    /**
     * Constructor for kind 2: the three objects go unchanged to the content lambda, so their types
     * are whatever that lambda expects.
     */
    public ComposeBridge(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, int i) {
        this.kind = 2;
        this.content = composableLambdaImpl;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object content = this.content;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) primary;
                Modifier modifier = (Modifier) secondary;
                DialogProperties dialogProperties = (DialogProperties) tertiary;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) content;
                Composer composer = (Composer) obj;
                ((Integer) flags).getClass();
                // Each restart branch ORs bit 0 into changed before updateChangedFlags, so the
                // callee runs instead of skipping.
                AlertDialogKt.d(function0, modifier, dialogProperties, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) primary;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) content;
                TooltipState tooltipState = (TooltipState) secondary;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) tertiary;
                Composer composer2 = (Composer) obj;
                ((Integer) flags).getClass();
                // The arguments go out in the order primary, content, secondary, tertiary, which
                // differs from the order the slots were filled.
                BasicTooltipKt.a(popupPositionProvider, composableLambdaImpl2, tooltipState, composableLambdaImpl3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                ComposableLambdaImpl composableLambdaImpl4 = (ComposableLambdaImpl) content;
                Composer composer3 = (Composer) obj;
                ((Integer) flags).getClass();
                // Here bit 0 is ORed in after updateChangedFlags rather than before it, and the
                // three stored objects become the lambda's leading parameters.
                composableLambdaImpl4.invoke(primary, secondary, tertiary, composer3, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                return unit;
            case 3:
                RowScope rowScope = (RowScope) tertiary;
                Function0 function02 = (Function0) primary;
                Modifier modifier2 = (Modifier) secondary;
                ComposableLambdaImpl composableLambdaImpl5 = (ComposableLambdaImpl) content;
                Composer composer4 = (Composer) obj;
                ((Integer) flags).getClass();
                // The RowScope is kept in tertiary but goes first in the call.
                LiquidBottomTabKt.a(rowScope, function02, modifier2, composableLambdaImpl5, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                Function0 function03 = (Function0) primary;
                Function1 function1 = (Function1) tertiary;
                Backdrop backdrop = (Backdrop) content;
                Modifier modifier3 = (Modifier) secondary;
                Composer composer5 = (Composer) obj;
                ((Integer) flags).getClass();
                // The Backdrop from content goes third and the Modifier from secondary goes last.
                LiquidToggleKt.a(function03, function1, backdrop, modifier3, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 5:
                MiuixPopupUtils.Companion companion = (MiuixPopupUtils.Companion) secondary;
                MutableState mutableState = (MutableState) tertiary;
                Function0 function04 = (Function0) primary;
                Function2 function2 = (Function2) content;
                Composer composer6 = (Composer) obj;
                ((Integer) flags).getClass();
                // The call is made on the stored companion instance.
                companion.e(mutableState, function04, function2, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 6:
                Function0 function05 = (Function0) primary;
                MutableState mutableState2 = (MutableState) secondary;
                MutableState mutableState3 = (MutableState) tertiary;
                WebView webView = (WebView) content;
                Composer composer7 = (Composer) obj;
                // The flags are unboxed and forwarded next to the separate stored int, and invoke
                // returns the callee's result instead of Unit.
                int intValue = ((Integer) flags).intValue();
                return MiuixScreenKt.webViewLoader(this.changed, function05, mutableState2, mutableState3, webView, composer7, intValue);
            default:
                String str = (String) secondary;
                String str2 = (String) tertiary;
                Function2 function22 = (Function2) content;
                Function0 function06 = (Function0) primary;
                Composer composer8 = (Composer) obj;
                int intValue2 = ((Integer) flags).intValue();
                // The two strings come from secondary and tertiary, and the stored int goes fifth,
                // just before the Composer.
                return PerformanceScreenKt.recomposeLabeledItem(str, str2, function22, function06, this.changed, composer8, intValue2);
        }
    }

    /**
     * Constructor for kind 0, whose call is AlertDialogKt.d; the arguments fill primary,
     * secondary, tertiary and content in order.
     */
    public ComposeBridge(Function0 function0, Modifier modifier, DialogProperties dialogProperties, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 0;
        this.primary = function0;
        this.secondary = modifier;
        this.tertiary = dialogProperties;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    /**
     * Constructor for kind 1, whose call is BasicTooltipKt.a; the first lambda goes into content
     * and the second into tertiary.
     */
    public ComposeBridge(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl composableLambdaImpl, TooltipState tooltipState, ComposableLambdaImpl composableLambdaImpl2, int i) {
        this.kind = 1;
        this.primary = popupPositionProvider;
        this.content = composableLambdaImpl;
        this.secondary = tooltipState;
        this.tertiary = composableLambdaImpl2;
        this.changed = i;
    }

    /**
     * Constructor for kind 6; the int comes first here and is forwarded as the first argument of
     * webViewLoader.
     */
    public ComposeBridge(int i, Function0 function0, MutableState mutableState, MutableState mutableState2, WebView webView) {
        this.kind = 6;
        this.changed = i;
        this.primary = function0;
        this.secondary = mutableState;
        this.tertiary = mutableState2;
        this.content = webView;
    }

    /**
     * Constructor for kind 3, whose call is LiquidBottomTabKt.a; the RowScope goes into tertiary.
     */
    public ComposeBridge(RowScope rowScope, Function0 function0, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 3;
        this.tertiary = rowScope;
        this.primary = function0;
        this.secondary = modifier;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    /**
     * Constructor for kind 4; the Backdrop is kept in the content slot even though it is not a
     * lambda.
     */
    public ComposeBridge(Function0 function0, Function1 function1, Backdrop backdrop, Modifier modifier, int i) {
        this.kind = 4;
        this.primary = function0;
        this.tertiary = function1;
        this.content = backdrop;
        this.secondary = modifier;
        this.changed = i;
    }

    /**
     * Constructor for kind 7; the two strings fill secondary and tertiary.
     */
    public ComposeBridge(String str, String str2, Function2 function2, Function0 function0, int i) {
        this.kind = 7;
        this.secondary = str;
        this.tertiary = str2;
        this.content = function2;
        this.primary = function0;
        this.changed = i;
    }

    /**
     * Constructor for kind 5; the companion goes into secondary so that invoke can call e on it.
     */
    public ComposeBridge(MiuixPopupUtils.Companion companion, MutableState mutableState, Function0 function0, Function2 function2, int i) {
        this.kind = 5;
        this.secondary = companion;
        this.tertiary = mutableState;
        this.primary = function0;
        this.content = function2;
        this.changed = i;
    }
}
