/*
 * Routes two-argument calls to one of many Compose operations chosen by the integer kind, casting
 * the stored target and both arguments to the types that branch needs. Each Function2Dispatch is
 * fixed to one kind at construction, so one class can stand in for many different lambdas, and any
 * unlisted kind falls through to an Alignment call. Several branches forward a Composer and a
 * flags value into composable functions. Kinds 10, 13 and 14 receive a set of changed state
 * objects and pass it on to a recomposer, a buffered channel or a snapshot observer. No state is
 * kept beyond the two constructor values.
 */
package app.ui

import android.graphics.RectF
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.hasSelection
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.belvaro.gj.runAction
import com.belvaro.gj.showNoGameFound
import com.belvaro.gj.themeModeSelector
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlin.jvm.internal.Ref

/**
 * The kind chosen at construction picks the branch of invoke; if target or the arguments do not
 * have the runtime types that branch casts to, the cast throws ClassCastException.
 */
class Function2Dispatch(val kind: Int, val target: Any?) : (Any?, Any?) -> Any? {
	/**
	 * Accepts an extra leading int and discards it, keeping only kind and target.
	 */
	constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)

	/**
	 * Branches that only cause side effects end with Unit, so every kind hands a value back to the
	 * caller.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
		// Both RectF arguments are converted to Compose rectangles before the strategy decides
		// inclusion, and its Boolean result is returned.
		0 -> (target as TextInclusionStrategy).isIncluded(
			(p1 as RectF).toComposeRect(),
			(p2 as RectF).toComposeRect()
		)
		1 -> {
			val position = p2 as Long
			// Returns the position unchanged when the registrar reports a selection for it,
			// otherwise null; target may be null because the cast is to a nullable type.
			if ((target as SelectionRegistrar?).hasSelection(position)) position else null
		}
		2 -> {
			val remembering = target as RememberManager
			// The three type checks are independent, so an object matching more than one of them
			// is handled by each matching block in this order.
			if (p2 is ComposeNodeLifecycleCallback) {
				remembering.f(p2)
			}
			if (p2 is RememberObserverHolder) {
				remembering.d(p2)
			}
			if (p2 is RecomposeScopeImpl) {
				p2.c()
			}
			Unit
		}
		3 -> {
			// The flags are always updateChangedFlags(1), so the caller's p2 is ignored for this
			// kind, as it is for kinds 5, 7 and 11.
			androidx.compose.foundation.text.d(
				target as TextFieldSelectionManager,
				p1 as Composer,
				updateChangedFlags(1)
			)
			Unit
		}
		4 -> showNoGameFound(target as String, p1 as Composer, p2 as Int)
		5 -> {
			(target as InfiniteTransition).a(
				p1 as Composer,
				updateChangedFlags(1)
			)
			Unit
		}
		6 -> {
			val dragObserver = target as TextDragObserver
			val offset = p2 as Offset
			// Only the offset's a field is forwarded to the observer; p1 is not used.
			dragObserver.e(offset.a)
			Unit
		}
		7 -> {
			(target as MiuixPopupUtils.Companion).c(
				p1 as Composer,
				updateChangedFlags(7)
			)
			Unit
		}
		8 -> runAction(target as () -> Unit, p1 as Composer, p2 as Int)
		9 -> themeModeSelector(target as MutableIntState, p1 as Composer, p2 as Int)
		10 -> {
			// Filters the invalidated set into the recomposer's cache while holding the monitor of
			// recomposer.b, but only when the state is Idle or later; otherwise nothing is
			// recorded and no continuation is resumed.
			val recomposer = target as Recomposer
			val invalidated = p1 as Set<Any?>
			var continuation: Any? = null
			synchronized(recomposer.b) {
				if (recomposer.v.value >= Recomposer.State.Idle) {
					val cache = recomposer.g
					// A ScatterSetWrapper is walked directly through its backing arrays instead of
					// through an iterator; any other Set uses the plain loop below, with the same
					// filter.
					if (invalidated is ScatterSetWrapper<*>) {
						val scatterSet = invalidated.c
						val elements = scatterSet.b
						val metadata = scatterSet.a
						// Metadata is read in 8-slot groups up to lastIndex; a metadata array with
						// fewer than two entries gives a negative lastIndex and is skipped.
						val lastIndex = metadata.size - 2
						if (lastIndex >= 0) {
							var index = 0
							while (true) {
								var metadataGroup = metadata[index]
								// A group whose test value equals the mask is skipped without
								// looking at any of its slots.
								val isEmptyOrDeleted = metadataGroup.inv() shl 7 and metadataGroup and -9187201950435737472L
								if (isEmptyOrDeleted != -9187201950435737472L) {
									// Gives 8 for every group before lastIndex and 7 for the group
									// at lastIndex: with index 3 and lastIndex 3, (0).inv() is -1,
									// ushr 31 gives 1, and 8 - 1 = 7.
									val validSlots = 8 - (index - lastIndex).inv().ushr(31)
									for (slot in 0 until validSlots) {
										// A slot is used only when the group's low byte is below
										// 128; shifting the group right by 8 after each slot
										// brings the next slot's byte down.
										if (metadataGroup and 255L < 128L) {
											// The group index times 8 is the first element index
											// of the group, so slot s of group 2 reads elements[16
											// + s].
											val itemIndex = index shl 3
											val value = elements[itemIndex + slot]
											// Values that are not StateObjectImpl are always kept;
											// StateObjectImpl values are kept only when D(1)
											// returns true.
											val is_common_state = value !is StateObjectImpl || value.D(1)
											if (is_common_state) {
												cache.d(value)
											}
										}
										metadataGroup = metadataGroup shr 8
									}
									// Only the shortened last group has fewer than 8 slots, so
									// this ends the walk after that group.
									if (validSlots != 8) {
										break
									}
								}
								if (index == lastIndex) {
									break
								}
								index += 1
							}
						}
					} else {
						for (value in invalidated) {
							val is_common_state = value !is StateObjectImpl || value.D(1)
							if (is_common_state) {
								cache.d(value)
							}
						}
					}
					// The value from F() is held in a local until the monitor is released.
					continuation = recomposer.F()
				}
			}
			(continuation as CancellableContinuationImpl<Unit>?)?.k(Unit)
			Unit
		}
		11 -> {
			(target as SegmentedButtonDefaults).a(
				p1 as Composer,
				updateChangedFlags(7)
			)
			Unit
		}
		12 -> {
			val reference = target as Ref.LongRef
			val change = p1 as PointerInputChange
			val offset = p2 as Offset
			change.a()
			reference.element = offset.a
			Unit
		}
		13 -> {
			// Sends the whole invalidated set to the channel at most once, as soon as one element
			// passes the filter with D(4); if no element passes, nothing is sent.
			val recordingChannel = target as BufferedChannel<Any?>
			val invalidated = p1 as Set<Any?>
			when {
				invalidated is ScatterSetWrapper<*> -> run scan@{
					val scatterSet = invalidated.c
					val elements = scatterSet.b
					val metadata = scatterSet.a
					val lastIndex = metadata.size - 2
					if (lastIndex >= 0) {
						var index = 0
						while (true) {
							var metadataGroup = metadata[index]
							val isEmptyOrDeleted = metadataGroup.inv() shl 7 and metadataGroup and -9187201950435737472L
							if (isEmptyOrDeleted != -9187201950435737472L) {
								val validSlots = 8 - (index - lastIndex).inv().ushr(31)
								for (slot in 0 until validSlots) {
									if (metadataGroup and 255L < 128L) {
										val itemIndex = index shl 3
										val value = elements[itemIndex + slot]
										val is_common_state = value !is StateObjectImpl || value.D(4)
										if (is_common_state) {
											recordingChannel.L(invalidated)
											// Leaving the scan here prevents another send for
											// later matching elements.
											return@scan
										}
									}
									metadataGroup = metadataGroup shr 8
								}
								if (validSlots != 8) {
									break
								}
							}
							if (index == lastIndex) {
								break
							}
							index += 1
						}
					}
				}
				else -> {
					// any stops at the first match, which gives the same single send for sets that
					// are not scatter sets.
					if (invalidated.any { value ->
							val is_common_state = value !is StateObjectImpl || value.D(4)
							is_common_state
						}) {
						recordingChannel.L(invalidated)
					}
				}
			}
			Unit
		}
		14 -> run notify@{
			val observer = target as SnapshotStateObserver
			val invalidated = p1 as Set<Any?>
			// pending accumulates notifications: null becomes the set itself, a single set becomes
			// a two-element list, and an existing list gets the new set appended, so null, then
			// s1, then s2 gives s1 and then [s1, s2].
			val pending = observer.b
			swap@ while (true) {
				val previous = pending.get()
				val next = when (previous) {
					null -> invalidated
					is Set<*> -> listOf(previous, invalidated)
					is List<*> -> previous + listOf(invalidated)
					else -> {
						// Any other stored value leads to the two failure calls, and this kind
						// then returns null instead of Unit.
						androidx.compose.runtime.d("Unexpected notification")
						Failures.raise()
						return@notify null
					}
				}
				// Retry the swap until it succeeds, or start over if another writer changed the value
				while (!pending.compareAndSet(previous, next)) {
					if (pending.get() !== previous) {
						continue@swap
					}
				}
				break
			}
			// This runs only after the swap has succeeded, so d() and any callback it enables run
			// with this set already in pending.
			val schedule = observer.d()
			if (schedule) {
				observer.a.invoke(androidx.compose.runtime.snapshots.b(observer))
			}
			Unit
		}
		15 -> {
			val textFieldDecoratorModifierNode = target as TextFieldDecoratorModifierNode
			val clipEntry = p1 as ClipEntry
			// H2() and v.d() run before the clip data is read, so they happen even when the clip
			// holds no text.
			textFieldDecoratorModifierNode.H2()
			textFieldDecoratorModifierNode.v.d()
			val clipData = clipEntry.clipData
			// containsText is true when any item has non-null text; the texts are then joined with
			// a newline between consecutive non-null items, so items "a", null, "b" give "a\nb".
			val containsText = run {
				var result = false
				for (index in 0 until clipData.itemCount) {
					result = result || clipData.getItemAt(index).text != null
				}
				result
			}
			val clipText = if (containsText) {
				val buffer = StringBuilder()
				var startNewItems = false
				for (index in 0 until clipData.itemCount) {
					val str = clipData.getItemAt(index).text
					if (str != null) {
						if (startNewItems) buffer.append("\n")
						buffer.append(str)
						startNewItems = true
					}
				}
				buffer.toString()
			} else {
				null
			}
			val configuration = androidx.compose.foundation.content.internal.a(textFieldDecoratorModifierNode)
			if (configuration != null) {
				configuration.a()
				throw NullPointerException()
			}
			if (clipText != null) {
				TransformedTextFieldState.b(textFieldDecoratorModifierNode.t, clipText, false, 14)
				throw NullPointerException()
			}
			// This is reached only when configuration is null and clipText is null.
			true
		}
		16 -> {
			(target as Function1<Any?, Any?>).invoke(p1)
			Unit
		}
		// Only the vertical offset is computed: a zero-height item is aligned within the height of
		// p1, and x stays 0.
		17 -> IntOffset(0, (target as BiasAlignment.Vertical).align(0, (p1 as IntSize).height))
		else -> (target as Alignment).align(IntSize.Zero, p1 as IntSize, p2 as LayoutDirection)
	}
}
