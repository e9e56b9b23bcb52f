/*
 * Zero-argument function whose result depends on kind: it returns one element of the captured
 * list, passes the whole list to a screen helper, or calls k() on the first element.
 */
package app.ui;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ArgumentSupplier implements Function0 {
    public final int kind;
    public final List args;

    public ArgumentSupplier(int kind, List args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need at least three elements, and an element of the wrong type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return (Integer) args.get(2);
            case 1:
                return (Integer) args.get(2);
            case 2:
                return MainScreenKt.valueFromList(args);
            case 3:
                return MiuixScreenKt.valueFromList(args);
            case 4:
                return ((KType) args.get(0)).k();
            default:
                return ((KType) args.get(0)).k();
        }
    }
}
