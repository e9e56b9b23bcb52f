/*
 * Composable content that shows a service picker, forwarding the captured item list, item content,
 * selection callback and selected index together with the composer and change flags. The id
 * chooses the screen: 0 calls the MainScreenKt picker and any other value the MiuixScreenKt one,
 * so one class serves both screens with identical arguments.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int id;
    public final List items;
    public final Function2 itemContent;
    public final Function0 onSelect;
    public final int selection;

    public ScreenContentLambda(List items, Function2 itemContent, Function0 onSelect, int selection, int id) {
        this.id = id;
        this.items = items;
        this.itemContent = itemContent;
        this.onSelect = onSelect;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        return r(composerArg, changed);
    }

    public final Object r(Object composerArg, Object changed) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The boxed change flags are unboxed once and passed through unchanged.
                int intValue = (Integer) changed;
                return MainScreenKt.showServicePicker(this.items, this.itemContent, this.onSelect, this.selection, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changed;
                return MiuixScreenKt.showServicePicker(this.items, this.itemContent, this.onSelect, this.selection, composer, intValue);
            }
        }
    }
}
