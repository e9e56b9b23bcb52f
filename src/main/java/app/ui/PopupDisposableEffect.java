/*
 * Supplies the effect body for a popup: given a DisposableEffectScope, it returns an onDispose
 * object for one popup state. Which constructor built the instance decides the branch, since the
 * two differ only in parameter order. Variant 0 only wraps the state and the list. Variant 1 first
 * registers the state in the shared snapshot list unless an entry with the same a, compared with
 * ==, is already there.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.StateListIterator;

import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils$Companion$PopupEntry$lambda$9$2$0$$inlined$onDispose$1;
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils$Companion$PopupLayout$lambda$11$0$$inlined$onDispose$1;

public final class PopupDisposableEffect implements Function1 {
    public final int variant;
    public final SnapshotStateList popupList;
    public final MiuixPopupUtils.PopupState popupState;

    public PopupDisposableEffect(MiuixPopupUtils.PopupState popupState, SnapshotStateList snapshotStateList) {
        this.variant = 0;
        this.popupState = popupState;
        this.popupList = snapshotStateList;
    }

    /**
     * Passing the list first selects variant 1, so reordering the arguments at a call site changes
     * behavior as well as which field is set.
     */
    public PopupDisposableEffect(SnapshotStateList snapshotStateList, MiuixPopupUtils.PopupState popupState) {
        this.variant = 1;
        this.popupList = snapshotStateList;
        this.popupState = popupState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        MiuixPopupUtils.PopupState popupState = this.popupState;
        SnapshotStateList snapshotStateList = this.popupList;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        switch (i) {
            case 0:
                disposableEffectScope.getClass();
                return new MiuixPopupUtils$Companion$PopupEntry$lambda$9$2$0$$inlined$onDispose$1(popupState, snapshotStateList);
            default:
                disposableEffectScope.getClass();
                // add the popup only when no entry with the same key is present yet
                if (snapshotStateList == null || !snapshotStateList.isEmpty()) {
                    ListIterator listIterator = snapshotStateList.listIterator();
                    while (true) {
                        StateListIterator stateListIterator = (StateListIterator) listIterator;
                        if (!stateListIterator.hasNext()) {
                            break;
                        }
                        // Example: with entries whose a values are 3 and 5, a popup with a of 5
                        // returns here and the list keeps two entries, while a popup with a of 7
                        // falls through and becomes the third entry. An empty list skips the scan
                        // and appends.
                        if (((MiuixPopupUtils.PopupState) stateListIterator.next()).a == popupState.a) {
                            return new MiuixPopupUtils$Companion$PopupLayout$lambda$11$0$$inlined$onDispose$1(popupState);
                        }
                    }
                }
                snapshotStateList.add(popupState);
                return new MiuixPopupUtils$Companion$PopupLayout$lambda$11$0$$inlined$onDispose$1(popupState);
        }
    }
}
