/*
 * Callback that takes a scope argument and returns a dispose handle for a dialog. Which of two
 * modes it uses depends on which constructor built it. Mode 0 only builds the DialogEntry dispose
 * handle from the dialog and the list. Mode 1 first adds the dialog to the shared snapshot list,
 * unless an entry with an equal `a` field is already there, and then returns the DialogLayout
 * dispose handle.
 */
package app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils$Companion$DialogEntry$lambda$10$1$0$$inlined$onDispose$1;
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils$Companion$DialogLayout$lambda$11$0$$inlined$onDispose$1;

public final class DialogDisposableEffect implements Function1 {
    /**
     * Picks the branch in invoke: the (dialog, dialogs) constructor sets 0 and the (dialogs,
     * dialog) constructor sets 1, so only the argument order tells the two modes apart.
     */
    public final int kind;
    public final SnapshotStateList dialogs;
    public final MiuixPopupUtils.DialogState dialog;

    public DialogDisposableEffect(SnapshotStateList dialogs, MiuixPopupUtils.DialogState dialog) {
        this.kind = 1;
        this.dialogs = dialogs;
        this.dialog = dialog;
    }

    public DialogDisposableEffect(MiuixPopupUtils.DialogState dialog, SnapshotStateList dialogs) {
        this.kind = 0;
        this.dialog = dialog;
        this.dialogs = dialogs;
    }

    @Override
    public final Object invoke(Object scope) {
        Object result;
        switch (kind) {
            case 0 -> {
                result = new MiuixPopupUtils$Companion$DialogEntry$lambda$10$1$0$$inlined$onDispose$1(dialog, dialogs);
            }
            default -> {
                // Register the dialog only if no entry with the same key is present yet.
                boolean alreadyShown = false;
                ListIterator iterator = dialogs.listIterator();
                while (iterator.hasNext()) {
                    // Entries are compared only by their `a` field with ==, not by equals on the
                    // whole state, so a different state object with the same `a` still stops the
                    // add.
                    if (((MiuixPopupUtils.DialogState) iterator.next()).a == dialog.a) {
                        alreadyShown = true;
                        break;
                    }
                }
                if (!alreadyShown) {
                    dialogs.add(dialog);
                }
                result = new MiuixPopupUtils$Companion$DialogLayout$lambda$11$0$$inlined$onDispose$1(dialog);
            }
        }

        return result;
    }
}
