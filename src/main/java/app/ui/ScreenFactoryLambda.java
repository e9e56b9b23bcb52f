/*
 * Defers a handler for one ServiceItem until invoke is called. Kinds 0 to 2 call MainScreenKt
 * functions, and kind 3 or any other value calls MiuixScreenKt functions; each is given the stored
 * callback and item. invoke returns the handler's result.
 */
package app.ui;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;
import com.belvaro.gj.ServiceItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenFactoryLambda implements Function0 {
    // Selects which service item handler runs.
    public final int kind;
    public final Function1 callback;
    public final ServiceItem item;

    public ScreenFactoryLambda(Function1 callback, ServiceItem item, int i) {
        this.kind = i;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final java.lang.Object invoke() {
        int i = this.kind;
        ServiceItem serviceItem = this.item;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return MainScreenKt.onServiceItemClick(function1, serviceItem);
            case 1:
                return MainScreenKt.onServiceItemOpen(function1, serviceItem);
            case 2:
                return MainScreenKt.onCategoryServiceClick(function1, serviceItem);
            case 3:
                return MiuixScreenKt.serviceItemTap(function1, serviceItem);
            // Values other than 0 to 3 reach serviceItemSelect.
            default:
                return MiuixScreenKt.serviceItemSelect(function1, serviceItem);
        }
    }
}
