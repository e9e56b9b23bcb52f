/*
 * Records drawing commands as PathSegment values and tracks the current pen point, so each new
 * segment starts where the last one ended. moveTo fixes the start on the y axis and may run only
 * once; commands issued before it draw from the origin. closePath returns to that start with a
 * line, after which segments can be passed to toPath.
 */
package com.valnomex.gaze.capsule.path

import com.valnomex.gaze.capsule.core.Point
import kotlin.math.cos
import kotlin.math.sin

class PathSegmentsBuilder {
    /**
     * Target of closePath; stays at the origin if moveTo is never called.
     */
    private var start = Point.ORIGIN
    private var current = Point.ORIGIN
    val segments = mutableListOf<PathSegment>()
    /**
     * Set by the first moveTo, so that a second call fails.
     */
    private var started = false

    // The path always begins on x = 0.
    fun moveTo(y: Double) {
        if (!started) {
            start = Point(0.0, y)
            current = start
            started = true
        } else {
            // error throws an IllegalStateException.
            error("moveTo can only be called once at the beginning of the path")
        }
    }

    fun lineTo(x: Double, y: Double) {
        val target = Point(x, y)
        segments += PathSegment.Line(current, target)
        current = target
    }

    fun cubicTo(
        control1X: Double,
        control1Y: Double,
        control2X: Double,
        control2Y: Double,
        endX: Double,
        endY: Double,
    ) {
        val target = Point(endX, endY)
        segments += PathSegment.Cubic(
            p0 = current,
            p1 = Point(control1X, control1Y),
            p2 = Point(control2X, control2Y),
            p3 = target,
        )
        current = target
    }

    fun arcTo(center: Point, radius: Double, startAngle: Double, sweepAngle: Double) {
        segments += PathSegment.Arc(center, radius, startAngle, sweepAngle)
        // The pen ends at the arc's end angle; for example, center (0, 0), radius 2, startAngle 0
        // and sweep π/2 end at about (0, 2).
        val endAngle = startAngle + sweepAngle
        current = Point(
            center.x + radius * cos(endAngle),
            center.y + radius * sin(endAngle),
        )
    }

    fun closePath() {
        // Adds a straight Line back to start rather than closing the Path; if the pen is already
        // at start, the line has zero length.
        segments += PathSegment.Line(current, start)
        current = start
    }
}
