/*
 * Captures the arguments of a ScaffoldKt.a call so the call can be made later as a Function2 of a
 * Composer and an Integer. invoke passes the stored values in the constructor's order, together
 * with the given Composer and flags that RecomposeScopeImplKt.a derives from a fixed constant.
 */
package app.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.ScaffoldKt;

public final class ScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 topBar;
    public final ComposableLambdaImpl content;
    public final Function2 bottomBar;
    public final int actionPosition;
    public final Function2 floatingAction;
    public final int toolbarPosition;
    public final Function2 floatingToolbar;
    public final Function2 popupHost;
    public final long containerColor;
    public final WindowInsets contentWindowInsets;
    public final ComposableLambdaImpl overlay;

    /**
     * The fields are stored in the same order ScaffoldKt.a takes its parameters, so invoke can
     * forward them positionally.
     */
    public ScaffoldLambda(Modifier modifier, Function2 topBar, ComposableLambdaImpl composableLambdaImpl, Function2 bottomBar, int actionPosition, Function2 floatingAction, int toolbarPosition, Function2 floatingToolbar, Function2 popupHost, long containerColor, WindowInsets windowInsets, ComposableLambdaImpl composableLambdaImpl2, int changed) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.content = composableLambdaImpl;
        this.bottomBar = bottomBar;
        this.actionPosition = actionPosition;
        this.floatingAction = floatingAction;
        this.toolbarPosition = toolbarPosition;
        this.floatingToolbar = floatingToolbar;
        this.popupHost = popupHost;
        this.containerColor = containerColor;
        this.contentWindowInsets = windowInsets;
        this.overlay = composableLambdaImpl2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are recomputed from the same constant on every call, independently of the
        // Integer passed to invoke.
        int updateChangedFlags = RecomposeScopeImplKt.a(805306753);
        ScaffoldKt.a(this.modifier, this.topBar, this.content, this.bottomBar, this.actionPosition, this.floatingAction, this.toolbarPosition, this.floatingToolbar, this.popupHost, this.containerColor, this.contentWindowInsets, this.overlay, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
