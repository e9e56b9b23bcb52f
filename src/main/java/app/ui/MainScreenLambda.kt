/*
 * Packs three different composable calls into one two-argument function object: each constructor
 * sets kind and stores up to four arguments plus a Long tint, and invoke later branches on kind,
 * casts the stored fields back to the types that constructor accepted, and makes the call. The two
 * invoke arguments are never read, so the result depends only on what was stored at construction.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.belvaro.gj.renderMainContentPage
import com.belvaro.gj.showNativeConfirmDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import top.yukonga.miuix.kmp.basic.b

class MainScreenLambda : Function2<Any?, Any?, Any?> {
    @Composable
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each kind value is set by exactly one constructor, so the casts in a branch match what
        // that constructor stored; kind 2 reaches the else branch.
        return when(this.kind) {
            0 -> {
                renderMainContentPage(
                    this.arg1 as LazyListState,
                    this.arg2 as List<Triple<String, String, Any?>>,
                    this.arg3 as Function2<Triple<String, String, Any?>, Int, Unit>,
                    this.tint,
                    this.arg4 as Function0<Unit>
                )
            }

            // Here arg4 is passed before arg3, the same order in which the kind 1 constructor
            // receives them.
            1 -> {
                showNativeConfirmDialog(
                    this.arg1 as String,
                    this.tint,
                    this.arg2 as String,
                    this.arg4 as Function0<Unit>,
                    this.arg3 as Function0<Unit>
                )
            }

            else -> {
                // Surface body: styled box that stretches its content to the surface bounds
                Box(
                    modifier = (this.arg1 as Modifier).b(
                        this.arg2 as Shape,
                        this.tint,
                        (this.arg3 as State<Number>).value.toFloat()
                    ).semantics(mergeDescendants = false) {
                        // Groups the box for traversal without merging the children's semantics,
                        // so each child keeps its own node.
                        isTraversalGroup = true
                    },
                    propagateMinConstraints = true
                ) {
                    (arg4 as @Composable () -> Unit)()
                }
                Unit
            }
        }
    }

    constructor(arg1: LazyListState, activity: List<Triple<String, String, Function0<Unit>>>, context: Function2<Triple<String, String, Function0<Unit>>, Int, Unit>, tint: Long, arg4: Function0<Unit>) {
        this.kind = 0
        this.arg1 = arg1
        this.arg2 = activity
        this.arg3 = context
        this.tint = tint
        this.arg4 = arg4
    }

    constructor(arg1: String, tint: Long, arg2: String, arg4: Function0<Unit>, arg3: Function0<Unit>) {
        this.kind = 1
        this.arg1 = arg1
        this.tint = tint
        this.arg2 = arg2
        this.arg4 = arg4
        this.arg3 = arg3
    }

    constructor(modifier: Modifier, arg1: Shape, tint: Long, arg3: State<Number>, arg4: ComposableLambdaImpl) {
        this.kind = 2
        this.arg1 = modifier
        this.arg2 = arg1
        this.tint = tint
        this.arg3 = arg3
        this.arg4 = arg4
    }


    val kind: Int

    val arg1: Any?

    val arg2: Any?

    val arg3: Any?

    val tint: Long

    /**
     * Typed as Function<*> so the same field can hold the Function0 callbacks of kinds 0 and 1 and
     * the composable lambda of kind 2.
     */
    val arg4: Function<*>
}
