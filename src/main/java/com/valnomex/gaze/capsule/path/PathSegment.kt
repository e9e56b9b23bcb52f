/*
 * Describes the pieces of a drawable outline as a sealed set of segment types, each reporting
 * where it starts and appending itself to a Compose Path. The list's toPath extension moves the
 * pen to the first segment's start and then calls appendTo in order. Each segment therefore relies
 * on the path's current point already being where the previous one ended. Line and Cubic draw from
 * that current point, while Arc and Circle go through the underlying Android path and take a
 * bounding rectangle.
 */
package com.valnomex.gaze.capsule.path

import android.graphics.RectF
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import com.valnomex.gaze.capsule.core.Point
import kotlin.math.cos
import kotlin.math.sin

sealed interface PathSegment {
    /**
     * Point where the segment begins; toPath reads it only from the first segment, to place the
     * initial moveTo.
     */
    val start: Point
    fun appendTo(path: Path)

    data class Line(val from: Point, val to: Point) : PathSegment {
        override val start: Point
            get() = from

        // Draws from the path's current point, so from is never passed to the path and only
        // matters through start.
        override fun appendTo(path: Path) {
            path.lineTo(to.x.toFloat(), to.y.toFloat())
        }
    }

    data class Cubic(
        val p0: Point,
        val p1: Point,
        val p2: Point,
        val p3: Point,
    ) : PathSegment {
        override val start: Point
            get() = p0

        /**
         * p0 is not passed on; the curve starts from the path's current point, with p1 and p2 as
         * its controls.
         */
        override fun appendTo(path: Path) {
            path.cubicTo(
                p1.x.toFloat(), p1.y.toFloat(),
                p2.x.toFloat(), p2.y.toFloat(),
                p3.x.toFloat(), p3.y.toFloat(),
            )
        }
    }

    data class Arc(
        val center: Point,
        val radius: Double,
        val startAngle: Double,
        val sweepAngle: Double,
    ) : PathSegment {
        /**
         * Angles are in radians; for example, center (10, 10), radius 5 and startAngle 0 give (15,
         * 10).
         */
        override val start: Point
            get() = Point(
                center.x + radius * cos(startAngle),
                center.y + radius * sin(startAngle),
            )

        override fun appendTo(path: Path) {
            // Android's arcTo takes degrees, so π/2 radians becomes 90.
            val startAngleDegrees = Math.toDegrees(startAngle)
            val sweepAngleDegrees = Math.toDegrees(sweepAngle)
            // Bounding square of the full circle; center (10, 10) with radius 5 gives left 5, top
            // 5, right 15 and bottom 15.
            val rect = RectF(
                (center.x - radius).toFloat(),
                (center.y - radius).toFloat(),
                (center.x + radius).toFloat(),
                (center.y + radius).toFloat(),
            )
            // With forceMoveTo false, a line joins the current point to the arc's start if they
            // differ, which keeps everything in one contour.
            path.asAndroidPath().arcTo(
                rect,
                startAngleDegrees.toFloat(),
                sweepAngleDegrees.toFloat(),
                false,
            )
        }
    }

    data class Circle(
        val center: Point,
        val radius: Double,
    ) : PathSegment {
        /**
         * Rightmost point, at angle zero, which is where toPath moves to if the circle comes
         * first.
         */
        override val start: Point
            get() = Point(center.x + radius, center.y)

        override fun appendTo(path: Path) {
            val rect = RectF(
                (center.x - radius).toFloat(),
                (center.y - radius).toFloat(),
                (center.x + radius).toFloat(),
                (center.y + radius).toFloat(),
            )
            // addOval adds its own closed contour, running counterclockwise, rather than
            // connecting to the current point.
            path.asAndroidPath().addOval(rect, android.graphics.Path.Direction.CCW)
        }
    }
}
