/*
 * Turns an ordered segment list into a Path by moving to the first segment's start and then
 * appending each segment; an empty list gives an empty Path.
 */
package com.valnomex.gaze.capsule.path

import androidx.compose.ui.graphics.Path

fun List<PathSegment>.toPath(): Path {
    val path = Path()
    if (isNotEmpty()) {
        val first = first().start
        path.moveTo(first.x.toFloat(), first.y.toFloat())
        for (segment in this) {
            segment.appendTo(path)
        }
    }
    return path
}
