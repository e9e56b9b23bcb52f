/*
 * Forwards a four-argument Compose content call to one of three screen functions chosen by id,
 * passing the captured data first. Ids 0 and 1 treat data as a List and the scope as a PagerScope,
 * for the MainScreenKt or MiuixScreenKt pager page. Any other id treats data as a Function1 and
 * the scope as a LazyItemScope for a Miuix lazy item.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerContentLambda implements Function4 {
    public final int id;
    public final Object data;

    public PagerContentLambda(int i, Object obj) {
        this.id = i;
        this.data = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int id = this.id;
        Object data = this.data;
        switch (id) {
            case 0:
                // index and changed must be Integers. A null throws when it is unboxed.
                return MainScreenKt.pagerPage((List) data, (PagerScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MiuixScreenKt.pagerPage((List) data, (PagerScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            default:
                return MiuixScreenKt.lazyItem((Function1) data, (LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
