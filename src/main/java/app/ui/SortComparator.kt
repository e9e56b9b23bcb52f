/*
 * Compares two values in one of four ways chosen by mode: priority tasks by descending a, pairs by
 * the difference of their two numbers, layout nodes by a nested field with I() as tie-breaker, and
 * measured lazy items by ascending index.
 */
package app.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode

import java.util.Comparator

class SortComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        when (mode) {
            0 -> {
                val firstTask = first as PriorityTask
                val secondTask = second as PriorityTask
                // Higher priority sorts first.
                return secondTask.a.compareTo(firstTask.a)
            }
            1 -> {
                val left = first as Pair<*, *>
                val right = second as Pair<*, *>
                // For each pair, e() minus d() gives its key; for example, 7 and 2 give 5, which
                // sorts before a pair giving 8.
                val leftDepth = (left.e() as Number).toInt() - (left.d() as Number).toInt()
                val rightDepth = (right.e() as Number).toInt() - (right.d() as Number).toInt()
                return leftDepth - rightDepth
            }
            2 -> {
                val leftNode = first as LayoutNode
                val rightNode = second as LayoutNode
                val left = leftNode.K.p.I
                val right = rightNode.K.p.I
                // Nodes with equal nested values fall back to I(), so they still get a stable
                // order.
                if (left == right) {
                    return leftNode.I().compareTo(rightNode.I())
                }
                return left.compareTo(right)
            }
            else -> {
                val leftItem = first as LazyLayoutMeasuredItem
                val rightItem = second as LazyLayoutMeasuredItem
                // Items sort by ascending index.
                return leftItem.index.compareTo(rightItem.index)
            }
        }
    }
}
