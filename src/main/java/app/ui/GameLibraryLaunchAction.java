/*
 * Bundles a coroutine scope, a Context and four Compose state holders so that one of two
 * GameLibraryKt routines can be passed around as a no-argument function. Mode 0 calls
 * access$initGameLibrary and any other mode calls access$launchGameLoad. Both receive the same six
 * values in the same order, so the two entry points work on shared state.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.GameLibraryKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class GameLibraryLaunchAction implements Function0 {
    public final Context context;
    public final MutableState dataState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final int mode;
    public final MutableState refreshState;
    public final CoroutineScope scope;

    /**
     * Constructor parameter order differs from field declaration order. The four states must be
     * passed as loading, data, error and refresh to reach the matching parameters of the routines.
     */
    public GameLibraryLaunchAction(CoroutineScope coroutineScope, MutableState loadingState, Context context, MutableState dataState, MutableState errorState, MutableState refreshState, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.loadingState = loadingState;
        this.context = context;
        this.dataState = dataState;
        this.errorState = errorState;
        this.refreshState = refreshState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The routine's return value is passed back unchanged as the result of invoke.
                return GameLibraryKt.access$initGameLibrary(this.scope, this.loadingState, this.context, this.dataState, this.errorState, this.refreshState);
            default:
                return GameLibraryKt.access$launchGameLoad(this.scope, this.loadingState, this.context, this.dataState, this.errorState, this.refreshState);
        }
    }
}
