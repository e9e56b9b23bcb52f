/*
 * Immutable 2D point with component-wise addition, uniform scaling and an origin constant.
 */
package com.valnomex.gaze.capsule.core

data class Point(val x: Double, val y: Double) {
    operator fun plus(o: Point) = Point(x + o.x, y + o.y)
    fun scale(s: Double) = Point(x * s, y * s)
    companion object {
        val ORIGIN = Point(0.0, 0.0)
    }
}
