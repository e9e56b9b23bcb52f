/*
 * Binds a ServiceItem and a two-argument callback into a no-argument action. Kind 0 forwards both
 * to MainScreenKt.onServicePickerItemSelected, and any other kind forwards them to
 * MiuixScreenKt.renderServiceItem; the action returns that function's result.
 */
package app.ui;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;
import com.belvaro.gj.ServiceItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceItemAction implements Function0 {
    public final int $kind;
    public final Function2 $onOpenService;
    public final ServiceItem $service;

    /**
     * The callback comes first and the kind comes last. Both are fixed for the life of the
     * instance, so it always targets the same service and the same function.
     */
    public ServiceItemAction(Function2 function2, ServiceItem serviceItem, int i) {
        this.$kind = i;
        this.$onOpenService = function2;
        this.$service = serviceItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$kind;
        ServiceItem serviceItem = this.$service;
        Function2 function2 = this.$onOpenService;
        switch (i) {
            case 0:
                return MainScreenKt.onServicePickerItemSelected(function2, serviceItem);
            default:
                return MiuixScreenKt.renderServiceItem(function2, serviceItem);
        }
    }
}
