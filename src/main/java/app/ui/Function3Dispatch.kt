/*
 * Routes three-argument calls to one of three composable bodies chosen by kind, casting the three
 * stored captures and the call arguments to what each branch needs. Kinds 0 and 2 forward directly
 * to renderNativeContentBox and serviceSection. Kind 1 emits a full-size layout node that holds
 * the popup's content. It then remembers a back handler and a disposable effect tied to the popup
 * state.
 */
package app.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.belvaro.gj.renderNativeContentBox
import com.belvaro.gj.serviceSection
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils

/**
 * first, second and third hold the captured values, and kind selects the branch; every kind other
 * than 0 and 1 is handled as serviceSection.
 */
class Function3Dispatch(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any {
	/**
	 * Takes the captures in serviceSection's parameter order and stores them with kind 2, so the
	 * function argument ends up in second and the list in third.
	 */
	constructor(first: String, third: List<*>, second: (Any?) -> Any) : this(first, second, third, 2)

	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
		0 -> renderNativeContentBox(
			first as LayerBackdrop,
			second as (Any?) -> Any,
			third as MutableState<*>,
			p1 as BoxWithConstraintsScope,
			p2 as Composer,
			p3 as Int
		)
		1 -> {
			val animationState = first as MutableTransitionState<Boolean>
			val popupState = second as MiuixPopupUtils.PopupState
			val clickCount = third as SnapshotStateList<*>
			val composer = p2 as Composer
			val modifier = Modifier.fillMaxSize()
			val measurePolicy = androidx.compose.foundation.layout.d(Alignment.TopStart, false)
			val hashCode = composer.compositeKeyHashCode.hashCode()
			val localMap = composer.currentCompositionLocalMap
			val materialized = androidx.compose.ui.d(composer, modifier)
			// When the applier is null, this stops before any node is started.
			if (composer.applier == null) {
				androidx.compose.runtime.a()
				throw NullPointerException()
			}
			composer.startReusableNode()
			// A new node is created while the composer is inserting; on recomposition the existing
			// node is reused instead.
			if (composer.inserting) {
				composer.createNode(ComposeUiNode.Constructor)
			} else {
				composer.useNode()
			}
			Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
			Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
			val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
			// The hash is written on insertion or when the remembered value differs from the
			// current one, which avoids a write when it is unchanged.
			if (composer.inserting || composer.rememberedValue() != hashCode) {
				UpdaterSupport.updateCompositeKeyHash(setCompositeKeyHash, hashCode, composer, hashCode)
			}
			Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

			// Render the user-defined popup content
			(popupState.i.value as Function2<Composer, Int, Any?>).invoke(composer, 0)
			composer.endNode()

			// Handle back gesture when popup is transitioning or visible
			val enabled = animationState.currentState || animationState.targetState
			val popupChanged = composer.changed(popupState)
			var onBack = composer.rememberedValue()
			// The handler is rebuilt only when popupState changed or nothing has been remembered
			// yet, so the same instance is reused across recompositions.
			if (popupChanged || onBack === Composer.Empty) {
				onBack = Function0Dispatch(17, popupState)
				composer.updateRememberedValue(onBack)
			}
			androidx.compose.ui.backhandler.a(enabled, onBack as () -> Unit, composer, 0)

			// Disposable effect keyed on the popup's state holder
			val effectKey = popupState.a
			// Non-short-circuit or makes both changed checks run on every composition, even when
			// the first one already reports a change.
			val effectChanged = composer.changed(popupState) or composer.changed(clickCount)
			var effect = composer.rememberedValue()
			if (effectChanged || effect === Composer.Empty) {
				effect = PopupDisposableEffect(popupState, clickCount)
				composer.updateRememberedValue(effect)
			}
			// The effect is keyed on popupState.a and is recreated when popupState or clickCount
			// changes.
			androidx.compose.runtime.c(effectKey, effect as Function1<Any?, Any?>, composer)
			Unit
		}
		else -> serviceSection(
			first as String,
			third as List<*>,
			second as (Any?) -> Any,
			p1 as ColumnScope,
			p2 as Composer,
			p3 as Int
		)
	}
}
