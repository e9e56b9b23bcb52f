/*
 * Builds a new PlatformSelectionBehaviorsImpl from four untyped arguments: a CoroutineContext, an
 * Android Context, a SelectedTextType and a LocaleList, in that order.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class SelectionBehaviorsFactory implements Function4 {
    @Override
    public final Object invoke(Object contextArg, Object contextArg2, Object typeArg, Object localeArg) {
        // These casts fix the argument order. Passing the arguments in any other order fails with
        // ClassCastException.
        CoroutineContext coroutineContext = (CoroutineContext) contextArg;
        Context context = (Context) contextArg2;
        SelectedTextType selectedTextType = (SelectedTextType) typeArg;
        LocaleList localeList = (LocaleList) localeArg;
        StaticProvidableCompositionLocal selectionBehaviorsLocal = PlatformSelectionBehaviors_androidKt.a;
        // A fresh instance is returned on each call.
        return new PlatformSelectionBehaviorsImpl(coroutineContext, context, selectedTextType, localeList);
    }
}
