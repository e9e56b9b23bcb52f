/*
 * Copies the current values of seven Compose states into the matching fields of a
 * MiuixPopupUtils.PopupState each time it is invoked. Fields c through i receive, in order, the
 * enter and exit transitions, the visibility flag, the overlay enter and exit transitions, the
 * dismiss callback and the content lambda. The source states are only read. Each target field is
 * cast to SnapshotMutableStateImpl and written through setValue, one field after another.
 */
package app.ui;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;

public final class PopupStateUpdater implements Function0 {
    /**
     * Its fields c through i are overwritten on every invoke. Nothing else in it is touched.
     */
    public final MiuixPopupUtils.PopupState popupState;
    public final MutableState enterState;
    public final MutableState exitState;
    public final MutableState visibleState;
    public final MutableState overlayEnterState;
    public final MutableState overlayExitState;
    public final MutableState onDismissState;
    public final MutableState contentState;

    public PopupStateUpdater(MiuixPopupUtils.PopupState popupState, MutableState enterState, MutableState exitState, MutableState visibleState, MutableState overlayEnterState, MutableState overlayExitState, MutableState onDismissState, MutableState contentState) {
        this.popupState = popupState;
        this.enterState = enterState;
        this.exitState = exitState;
        this.visibleState = visibleState;
        this.overlayEnterState = overlayEnterState;
        this.overlayExitState = overlayExitState;
        this.onDismissState = onDismissState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke() {
        EnterTransition enterTransition = (EnterTransition) this.enterState.getValue();
        MiuixPopupUtils.PopupState popupState = this.popupState;
        ((SnapshotMutableStateImpl) popupState.c).setValue(enterTransition);
        ExitTransition exitTransition = (ExitTransition) this.exitState.getValue();
        ((SnapshotMutableStateImpl) popupState.d).setValue(exitTransition);
        Boolean visible = (Boolean) this.visibleState.getValue();
        // visible, onDismiss and content are null-checked this way, while the transitions are
        // copied without a check and may be null. Because writes happen in order, a null visible
        // throws after c and d have already been updated.
        visible.getClass();
        ((SnapshotMutableStateImpl) popupState.e).setValue(visible);
        EnterTransition overlayEnterTransition = (EnterTransition) this.overlayEnterState.getValue();
        ((SnapshotMutableStateImpl) popupState.f).setValue(overlayEnterTransition);
        ExitTransition overlayExitTransition = (ExitTransition) this.overlayExitState.getValue();
        ((SnapshotMutableStateImpl) popupState.g).setValue(overlayExitTransition);
        Function0 onDismiss = (Function0) this.onDismissState.getValue();
        // A null dismiss callback throws here, after fields c through g are already written.
        onDismiss.getClass();
        ((SnapshotMutableStateImpl) popupState.h).setValue(onDismiss);
        Function2 content = (Function2) this.contentState.getValue();
        content.getClass();
        ((SnapshotMutableStateImpl) popupState.i).setValue(content);
        return Unit.INSTANCE;
    }
}
