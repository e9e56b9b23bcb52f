/*
 * Performs one of four actions on an AndroidTextContextMenuToolbarProvider, chosen by classId.
 * Case 0 runs a Function0 on the looper behind field a's handler. Cases 1 and 2 invalidate the
 * current ActionMode (field h) or only its content rectangle, and do nothing when h is null. Any
 * other id calls e.f() and returns a dispose object built around the same provider.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$10$lambda$9$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolbarProviderAction implements Function1 {
    public final int classId;
    public final AndroidTextContextMenuToolbarProvider provider;

    public ToolbarProviderAction(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int i) {
        this.classId = i;
        this.provider = androidTextContextMenuToolbarProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.provider;
        switch (i) {
            case 0: {
                Function0 function0 = (Function0) obj;
                // Run directly on the view's looper thread, otherwise post to its handler
                Handler handler = androidTextContextMenuToolbarProvider.a.getHandler();
                // When the handler is null, null is compared with Looper.myLooper(). On a thread
                // with no looper that is also null, so the function runs inline there.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler postHandler = androidTextContextMenuToolbarProvider.a.getHandler();
                    // With no handler on a looper thread, the function is dropped and never runs.
                    if (postHandler != null) {
                        postHandler.post(new FunctionRunnable(function0, 3));
                        break;
                    }
                }
                break;
            }
            case 1: {
                ActionMode actionMode = androidTextContextMenuToolbarProvider.h;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return unit;
            }
            case 2: {
                ActionMode actionMode = androidTextContextMenuToolbarProvider.h;
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }
                return unit;
            }
            default: {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // e.f() runs when the effect starts. The object returned is the effect's dispose
                // result and holds the same provider.
                androidTextContextMenuToolbarProvider.e.f();
                return new AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$10$lambda$9$$inlined$onDispose$1(androidTextContextMenuToolbarProvider);
            }
        }
        // Case 0 reaches this line through its breaks, so every path returns Unit.
        return unit;
    }
}
