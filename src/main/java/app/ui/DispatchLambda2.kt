/*
 * Packs many unrelated no-argument callbacks into one Function0: kind picks a branch, and receiver
 * and argument are cast to the types that branch needs. The two captured values are the only
 * state. A branch keeps nothing between calls except what it writes into an ObjectRef, a
 * MutableState or another object it was given. If kind is paired with a receiver or argument of
 * the wrong type, the first cast fails with a ClassCastException.
 */
package app.ui

import android.app.PendingIntent
import android.content.Context
import android.view.textclassifier.TextClassification

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotTableKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.PinnableContainerKt
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffsetKt
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.window.area.SafeWindowAreaComponentProvider

import com.belvaro.gj.pickFileAction

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import top.yukonga.miuix.kmp.basic.ListPopupDefaults

/**
 * Kinds 0 through 17 select a numbered branch; any other value, negative ones included, runs the
 * final magnifier-position branch.
 */
class DispatchLambda2(val receiver: Any?, val kind: Int, val argument: Any?) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      // Evaluates argument once and stores its result in the ObjectRef, so the caller can read it
      // after invoke returns.
      0 -> {
        (receiver as Ref.ObjectRef<Any?>).element = (argument as Function0<*>).invoke()
        return Unit
      }

      1 -> {
        val channel: SendChannel<Any?> = receiver as Channel<Any?>
        channel.L(argument)
        return Unit
      }

      2 -> {
        val value = receiver as TextFieldValue
        val state = argument as MutableState<TextFieldValue>
        // setValue runs only when value.b or value.c differs from the state's current value, so
        // sending an equal pair again causes no state write.
        if (value.b != state.getValue().b || value.c != state.getValue().c) {
          state.setValue(value)
        }
        return Unit
      }

      3 -> {
        // Returns the interaction source only when a factory is present; a null factory yields
        // null even if a source was given.
        val factory = receiver as IndicationNodeFactory?
        val source = argument as MutableInteractionSource?
        return if (factory != null) source else null
      }

      4 -> {
        val composer = receiver as ComposerImpl
        val reference = argument as MovableContentStateReference
        composer.g0(reference.a, reference.g, reference.b, true)
        return Unit
      }

      5 -> {
        // Looks up argument in the composer's slot table. On a match it returns the stack for that
        // location followed by composer.i0(). If composer.C is false or nothing matches, it
        // returns the empty list.
        val composer = (receiver as CompositionErrorContextImpl).c
        val table = composer.c
        var stack: Collection<Any?> = emptyList()
        if (composer.C) {
          var location: ObjectLocation? = null
          // Find the group, or the slot in it, that holds the value directly or through its remember holder
          val reader = table.f()
          try {
            var group = 0
            // Groups are scanned in index order and the first hit ends the search, with a group's
            // own data checked before any of its slots.
            search@ while (group < table.e) {
              if (reader.l(group)) {
                val data = reader.n(group)
                if (data === argument || (data as? RememberObserverHolder)?.a === argument) {
                  location = ObjectLocation(group, null)
                  break@search
                }
              }
              val groups = reader.b
              val slotStart = SlotTableKt.b(groups, group)
              val next = group + 1
              // For the last group the end is reader.e. For example, a group whose slotStart is
              // 10, followed by group 4 with groups[4 * 5 + 4] = 14, has slots 0 to 3 checked.
              val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
              for (slot in 0 until slotCount) {
                val data = reader.h(group, slot)
                if (data === argument || (data as? RememberObserverHolder)?.a === argument) {
                  location = ObjectLocation(group, slot)
                  break@search
                }
              }
              group++
            }
          } finally {
            // reader.c() sits in finally so it runs even when the scan throws.
            reader.c()
          }
          if (location != null) {
            val foundGroup = location.a
            val foundSlot = location.b
            // composer.C is checked again before table.f() is called a second time, and that
            // reader is likewise released in finally.
            if (composer.C) {
              val stackReader = table.f()
              try {
                stack = ComposeStackTraceBuilderKt.c(stackReader, foundGroup, foundSlot)
              } finally {
                stackReader.c()
              }
            }
            stack = stack + composer.i0()
          }
        }
        return stack
      }

      6 -> {
        val provider = receiver as TextContextMenuDataProvider
        val coordinates = argument as Function0<*>
        // The coordinates are obtained from argument at call time, passed to provider.V1, and the
        // result is converted by IntOffsetKt.a.
        return IntOffsetKt.a(provider.V1(coordinates.invoke() as LayoutCoordinates))
      }

      7 -> {
        val item = receiver as TextContextMenuItem
        val session = argument as TextContextMenuSession
        item.d.invoke(session)
        return Unit
      }

      8 -> {
        val serializer = receiver as EnumSerializer<*>
        val serialName = argument as String
        val values = serializer.a
        // The descriptor is sized for all values up front and then gets one element per value,
        // named by value.name in the order of serializer.a.
        val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
        for (value in values) {
          descriptor.h(value.name)
        }
        return descriptor
      }

      9 -> {
        (receiver as Ref.ObjectRef<Any?>).element =
          CompositionLocalConsumerModifierNodeKt.a(argument as FocusableNode, PinnableContainerKt.a)
        return Unit
      }

      10 -> {
        (receiver as Lifecycle).c(argument as LifecycleCallback)
        return Unit
      }

      11 -> {
        val density = receiver as Density
        val direction = argument as LayoutDirection
        val positionProvider = ListPopupDefaults.a
        // Left and right come from positionProvider.b() resolved for the layout direction, while
        // top and bottom are a fixed 8 dp; density.L1 turns each one into an Int. The bare
        // positionProvider.b() calls discard their results.
        val left = density.L1(positionProvider.b().b(direction))
        positionProvider.b()
        val top = density.L1(Dp(8.0f))
        val right = density.L1(positionProvider.b().c(direction))
        positionProvider.b()
        val bottom = density.L1(Dp(8.0f))
        return IntRect(left, top, right, bottom)
      }

      12 -> {
        val launcher = receiver as ManagedActivityResultLauncher<*, *>
        val state = argument as MutableState<*>
        return pickFileAction(launcher, state)
      }

      13 -> {
        val set = receiver as MutableScatterSet<Any?>
        val composition = argument as ControlledComposition
        // Visit every occupied slot of the scatter set
        val elements = set.b
        val metadata = set.a
        // Each metadata long packs eight one-byte entries. lastIndex is metadata.size - 2, so the
        // walk stops before the final long.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
          var index = 0
          while (true) {
            var slot = metadata[index]
            // A word that fails this mask test is skipped without its bytes being read. Otherwise
            // its bytes are taken lowest first, and each byte below 128 marks an element at index
            // * 8 + offset that is passed to composition.q.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // count is 8 for every word before lastIndex and 7 at lastIndex. For index 3 with
              // lastIndex 5, (-2).inv() = 1 shifts to 0; for index 5, 0.inv() = -1 shifts to 1.
              val count = 8 - ((index - lastIndex).inv() ushr 31)
              for (offset in 0 until count) {
                if ((slot and 0xffL) < 128L) {
                  composition.q(elements[(index shl 3) + offset])
                }
                slot = slot shr 8
              }
              // A count below 8 occurs only at lastIndex, so this return ends the walk after the
              // final word.
              if (count != 8) {
                return Unit
              }
            }
            if (index == lastIndex) {
              return Unit
            }
            index++
          }
        }
        return Unit
      }

      14 -> {
        val className = receiver as Class<*>
        val expected = argument as Method
        // If no public method has this name and these parameter types, getMethod throws
        // NoSuchMethodException instead of the branch returning false. A match counts only when
        // the method is public and its return type is exactly the expected one.
        val method = className.getMethod(expected.name, *expected.parameterTypes)
        return Modifier.isPublic(method.modifiers) && method.returnType == expected.returnType
      }

      15 -> {
        val extensionsClass = argument as SafeWindowAreaComponentProvider
        // receiver!! throws for a null receiver. The return type is compared with the class loaded
        // through extensionsClass.a, so a class with the same name from another loader does not
        // match.
        val method = receiver!!.javaClass.getMethod("getWindowAreaComponent")
        return Modifier.isPublic(method.modifiers) &&
          method.returnType == extensionsClass.a.loadClass(
            "androidx.window.extensions.area.WindowAreaComponent"
          )
      }

      16 -> {
        val context = receiver as Context
        val classification = argument as TextClassification
        val text = classification.text
        // The PendingIntent request code is the hash of the classification's text, or 0 when there
        // is no text, so equal texts share a request code.
        TextClassificationHelperApi28.a(
          PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, 201326592)
        )
        return Unit
      }

      17 -> {
        val state = receiver as TextFieldSelectionState
        val node = argument as TextFieldDecoratorModifierNode
        // Q(7) is called on node.E.y only when state.a is false and node.E.q is true; otherwise
        // nothing happens.
        if (!state.a) {
          val focusable = node.E
          if (focusable.q) {
            focusable.y.Q(7)
          }
        }
        return Unit
      }

      else -> {
        val manager = receiver as TextFieldSelectionManager
        val magnifierSize = (argument as MutableState<*>).getValue() as IntSize
        val position = manager.o()
        // Stays Offset.Unspecified unless the position, a non-empty text, a non-null handle, a
        // layout result and the transformed text are all present.
        var center = Offset.Unspecified
        if (position != null) {
          val text = manager.r()
          if (text != null && text.text.length != 0) {
            val handle = (manager.s as SnapshotMutableStateImpl<*>).getValue() as Handle?
            if (handle != null) {
              // Cursor and SelectionStart use the selection start and SelectionEnd uses its end.
              // The offset is then mapped through manager.b.b and clamped to 0 through the length
              // of the transformed text.
              val rawOffset = when (handle) {
                Handle.Cursor, Handle.SelectionStart -> manager.s().b.start
                Handle.SelectionEnd -> manager.s().b.end
              }
              val textState = manager.d
              if (textState != null) {
                val layoutResult = textState.d()
                if (layoutResult != null) {
                  val currentState = manager.d
                  if (currentState != null) {
                    val transformedText = currentState.a.a
                    if (transformedText != null) {
                      val offset = manager.b.b(rawOffset).coerceIn(0, transformedText.text.length)
                      val dragX = layoutResult.d(position).x
                      val layout = layoutResult.a
                      val paragraph = layout.b
                      val line = paragraph.d(offset)
                      val lineStart = layout.e(line)
                      val lineEnd = layout.f(line)
                      // min and max accept the line bounds in either order. For example, dragX 260
                      // on a line from 0 to 200 gives centerX 200.
                      val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                      // Keep the magnifier only while the drag stays near the line's horizontal bounds
                      if (magnifierSize == IntSize.Zero ||
                        !(abs(dragX - centerX) > magnifierSize.width / 2)
                      ) {
                        // In that example, with a magnifier width of 100 the drag is 60 away, more
                        // than the half width of 50, so the center stays Unspecified; with width
                        // 140 it is kept. centerY is halfway between paragraph.f(line) and
                        // paragraph.b(line), so 40 and 60 give 50.
                        val top = paragraph.f(line)
                        val centerY = (paragraph.b(line) - top) / 2.0f + top
                        center = Offset(centerX, centerY)
                      }
                    }
                  }
                }
              }
            }
          }
        }
        return center
      }
    }
  }
}
