/*
 * Produces a value on demand, with the source chosen by kind. Kind 0 builds a Shadow, and kinds 1
 * and 2 always throw. Kinds 3 through 28 delegate to the matching MainScreenKt.defaultValueN
 * function, and every other kind, negatives included, goes to defaultValue29. Each call computes
 * its result again, because nothing is cached here.
 */
package app.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.kyant.backdrop.shadow.Shadow;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new Shadow is built on every invocation, so two calls never return the same
                // instance.
                return new Shadow(Color.b(0.05f, Color.b), 0.0f, 26);
            case 1: {
                // Kinds 1 and 2 read a CompositionLocal field and then always throw
                // IllegalStateException, so they never return a value. The message names the local
                // that was not present.
                ProvidableCompositionLocal lifecycleOwnerLocal = LocalLifecycleOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 2: {
                // Follows the same pattern as kind 1, for the saved-state registry owner local.
                ProvidableCompositionLocal savedStateRegistryOwnerLocal = LocalSavedStateRegistryOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 3:
                // Kinds 3 to 28 map one to one onto defaultValue3 to defaultValue28. A new kind
                // needs its own case before default, or it is routed to defaultValue29.
                return MainScreenKt.defaultValue3();
            case 4:
                return MainScreenKt.defaultValue4();
            case 5:
                return MainScreenKt.defaultValue5();
            case 6:
                return MainScreenKt.defaultValue6();
            case 7:
                return MainScreenKt.defaultValue7();
            case 8:
                return MainScreenKt.defaultValue8();
            case 9:
                return MainScreenKt.defaultValue9();
            case 10:
                return MainScreenKt.defaultValue10();
            case 11:
                return MainScreenKt.defaultValue11();
            case 12:
                return MainScreenKt.defaultValue12();
            case 13:
                return MainScreenKt.defaultValue13();
            case 14:
                return MainScreenKt.defaultValue14();
            case 15:
                return MainScreenKt.defaultValue15();
            case 16:
                return MainScreenKt.defaultValue16();
            case 17:
                return MainScreenKt.defaultValue17();
            case 18:
                return MainScreenKt.defaultValue18();
            case 19:
                return MainScreenKt.defaultValue19();
            case 20:
                return MainScreenKt.defaultValue20();
            case 21:
                return MainScreenKt.defaultValue21();
            case 22:
                return MainScreenKt.defaultValue22();
            case 23:
                return MainScreenKt.defaultValue23();
            case 24:
                return MainScreenKt.defaultValue24();
            case 25:
                return MainScreenKt.defaultValue25();
            case 26:
                return MainScreenKt.defaultValue26();
            case 27:
                return MainScreenKt.defaultValue27();
            case 28:
                return MainScreenKt.defaultValue28();
            default:
                // Catches kind 29 and any value outside 0 to 28, including negative ones.
                return MainScreenKt.defaultValue29();
        }
    }
}
