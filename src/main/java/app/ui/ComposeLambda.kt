/*
 * Turns a single function object of shape (composer, changed) into one of five Compose content
 * blocks, chosen by an integer kind. Constructors store up to six untyped arguments in fixed
 * slots, and invoke casts them back to the types the chosen branch needs. Kind 0 builds a
 * clickable padded Column around caller content, while kinds 1 to 4 forward the slots to top-level
 * composables in this package.
 */
package app.ui

import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belvaro.gj.loadErrorContent
import com.belvaro.gj.setMainContentView
import com.belvaro.gj.WebViewLoader
import com.belvaro.gj.wallpaperDialogContent2
import kotlinx.coroutines.CoroutineScope

class ComposeLambda : Function2<Any?, Any?, Any?> {
    // Selects which content this instance renders
    val kind: Int
    /**
     * The six slots are untyped, so a value of the wrong type for the kind fails only when invoke
     * casts it, throwing ClassCastException rather than failing at construction.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        kind: Int
    ) {
        // Stores values with no checks, so every type check is deferred until invoke runs.
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.kind = kind
    }

    /**
     * Builds kind 0, storing state1 in slot 3 ahead of values and function; branch 0 reads slot 3
     * back as state1, so both sides must keep this order.
     */
    constructor(
        source: MutableInteractionSource,
        indication: Indication,
        state: MutableState<Function0<Unit>?>,
        values: PaddingValues,
        function: Function3<ColumnScope, Composer, Int, Unit>,
        state1: MutableState<Function0<Unit>?>
    ) : this(source, indication, state, state1, values, function, 0)

    /**
     * Builds kind 4, placing state and state1 in slots 2 and 3 and webView and onDismissRequest in
     * slots 4 and 5; the else branch reads them back from those slots.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        context: Context,
        webView: WebView,
        onDismissRequest: Function0<Unit>,
        state: MutableState<Function1<Any, Unit>>,
        state1: MutableState<Function0<Unit>?>
    ) : this(launcher, context, state, state1, webView, onDismissRequest, 4)

    /**
     * Both parameters arrive as Any? and are cast to Composer and Int, matching the (Composer,
     * Int) form a composable lambda is called with.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val source = arg0 as MutableInteractionSource
                val indication = arg1 as Indication
                val state = arg2 as MutableState<Function0<Unit>?>
                val values = arg4 as PaddingValues
                val function = arg5 as Function3<ColumnScope, Composer, Int, Unit>
                val state1 = arg3 as MutableState<Function0<Unit>?>
                // The long-click handler is read from state1.value each time this body composes,
                // so a null value gives a Column with no long-press action. The click handler is
                // remembered with state as its key, so it is rebuilt only when a different state
                // object is passed.
                val body: @Composable () -> Unit = {
                    val onLongClick = state1.value
                    val onClick = remember(state) { StateToggleCallback(state, 2) }
                    Column(
                        modifier = Modifier
                            .combinedClickable(
                                interactionSource = source,
                                indication = indication,
                                enabled = true,
                                onLongClick = onLongClick,
                                onClick = onClick
                            )
                            .padding(values)
                    ) {
                        // The caller's content runs inside the Column's scope with the current
                        // composer and a fixed flag value.
                        function.invoke(this, currentComposer, 6)
                    }
                }
                // Runs the composable body with the caller's composer and change flags
                (body as Function2<Composer, Int, Any?>).invoke(composer as Composer, changed as Int)
                // Kind 0 renders for its effect only, so it returns Unit.
                return Unit
            }
            1 -> {
                // Slots 0 to 5 are passed in their stored order, followed by the composer and
                // flags.
                return loadErrorContent(
                    arg0 as CoroutineScope,
                    arg1 as Context,
                    arg2 as MutableState<Boolean>,
                    arg3 as MutableState<WebView>,
                    arg4 as MutableState<Boolean>,
                    arg5 as MutableState<Boolean>,
                    composer as Composer,
                    changed as Int
                )
            }
            2 -> {
                // Like kind 1, the slots are forwarded in their stored order.
                return setMainContentView(
                    arg0 as WebView,
                    arg1 as Function1<Any?, Unit>,
                    arg2 as Function0<Unit>,
                    arg3 as Function1<Any?, Unit>,
                    arg4 as Function1<Any?, Unit>,
                    arg5 as Function1<Any?, Unit>,
                    composer as Composer,
                    changed as Int
                )
            }
            3 -> {
                // Like kind 1, the slots are forwarded in their stored order.
                return WebViewLoader(
                    arg0 as WebView,
                    arg1 as Function1<Any?, Unit>,
                    arg2 as Context,
                    arg3 as MutableIntState,
                    arg4 as Function0<Unit>,
                    arg5 as Function1<Any?, Unit>,
                    composer as Composer,
                    changed as Int
                )
            }
            else -> {
                // Handles kind 4 and any other unmatched kind. The slots are passed in the order
                // 0, 1, 4, 5, 2, 3, which reverses the layout set by the kind 4 constructor.
                return wallpaperDialogContent2(
                    arg0 as ManagedActivityResultLauncher<*, *>,
                    arg1 as Context,
                    arg4 as WebView,
                    arg5 as Function0<Unit>,
                    arg2 as MutableState<Function1<Any, Unit>>,
                    arg3 as MutableState<Function0<Unit>?>,
                    composer as Composer,
                    changed as Int
                )
            }
        }
    }
}
