/*
 * Holds the four control points of a cubic Bézier curve, from start to end.
 */
package com.valnomex.gaze.capsule.core

data class CubicBezier(
    val p0: Point,
    val p1: Point,
    val p2: Point,
    val p3: Point,
)
