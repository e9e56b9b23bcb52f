/*
 * Passes a picked Uri to one of two wallpaper handlers, together with the captured coroutine
 * scope, the two MutableState holders and the Context. Kind 0 goes to
 * MainScreenKt.wallpaperPickLaunch, and any other kind goes to MiuixScreenKt.onWallpaperPicked.
 * invoke returns the handler's result. The argument is cast to Uri, so a null is passed on as
 * null.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class UriPickLambda implements Function1 {
    // Selects which screen handles the picked Uri.
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Context context;
    public final MutableState resultState;

    public UriPickLambda(CoroutineScope coroutineScope, MutableState mutableState, Context context, MutableState mutableState2, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.context = context;
        this.resultState = mutableState2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.kind;
        Uri uri = (Uri) obj;
        switch (i) {
            case 0:
                return MainScreenKt.wallpaperPickLaunch(this.scope, this.state, this.context, this.resultState, uri);
            default:
                return MiuixScreenKt.onWallpaperPicked(this.scope, this.state, this.context, this.resultState, uri);
        }
    }
}
