/*
 * Binds one game item, a coroutine scope, a Context and nine MutableState holders. It forwards
 * them all, in the same order, to one of three GameLibraryKt functions chosen by kind. The holders
 * are passed as references, so whatever the callee writes into them is what other readers of those
 * holders see.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.GameItem;
import com.belvaro.gj.GameLibraryKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class GameLoaderLambda implements Function0 {
    public final int kind;
    public final GameItem item;
    public final CoroutineScope scope;
    public final MutableState titleState;
    public final MutableState statusState;
    public final MutableState progressState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState selectedState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final Context context;
    public final MutableState contentState;

    /**
     * kind is the last constructor argument but is stored first. Callers must keep this argument
     * order exactly: several neighboring parameters share the MutableState type, so swapping two
     * of them would still compile.
     */
    public GameLoaderLambda(GameItem item, CoroutineScope scope, MutableState titleState, MutableState statusState, MutableState progressState, MutableState loadingState, MutableState errorState, MutableState selectedState, MutableState filterState, MutableState sortState, Context context, MutableState contentState, int kind) {
        this.kind = kind;
        this.item = item;
        this.scope = scope;
        this.titleState = titleState;
        this.statusState = statusState;
        this.progressState = progressState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.selectedState = selectedState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.context = context;
        this.contentState = contentState;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes to clickGameItem, 1 goes to handleItemAction, and any other value goes to
        // GameItemCard. Whatever the callee returns is returned as is.
        switch (this.kind) {
            case 0:
                return GameLibraryKt.clickGameItem(this.item, this.scope, this.titleState, this.statusState, this.progressState, this.loadingState, this.errorState, this.selectedState, this.filterState, this.sortState, this.context, this.contentState);
            case 1:
                return GameLibraryKt.handleItemAction(this.item, this.scope, this.titleState, this.statusState, this.progressState, this.loadingState, this.errorState, this.selectedState, this.filterState, this.sortState, this.context, this.contentState);
        }
        return GameLibraryKt.GameItemCard(this.item, this.scope, this.titleState, this.statusState, this.progressState, this.loadingState, this.errorState, this.selectedState, this.filterState, this.sortState, this.context, this.contentState);
    }
}
