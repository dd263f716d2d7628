package com.yy.mobile.ui.home

import android.animation.TypeEvaluator

/**
 * Moves a float value from start to end with a bounce at the end (ease-out bounce). The curve is
 * laid out over [setDuration] milliseconds of the animator's run.
 */
class BounceAnimator : TypeEvaluator<Number> {

    private var duration = 1000f

    fun setDuration(duration: Float) {
        this.duration = duration
    }

    override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Float {
        val start = startValue.toFloat()
        val change = endValue.toFloat() - start
        // fraction is scaled up by duration here and divided by it again in bounceOut, so duration
        // cancels out. For example, fraction 0.5 gives t = 0.5 for any duration.
        val t = fraction * duration
        return bounceOut(t, start, change, duration)
    }

    private fun bounceOut(time: Float, begin: Float, change: Float, total: Float): Float {
        var t = time / total
        return when {
            // Four parabolic arcs that each touch begin + change. At t = 1/2.75 the first gives
            // 7.5625 × (1/2.75)² = 1, and at t = 1 the last gives 0.015625 + 0.984375 = 1.
            t < 1 / 2.75f -> change * (7.5625f * t * t) + begin
            t < 2 / 2.75f -> {
                t -= 1.5f / 2.75f
                change * (7.5625f * t * t + 0.75f) + begin
            }
            t < 2.5f / 2.75f -> {
                t -= 2.25f / 2.75f
                change * (7.5625f * t * t + 0.9375f) + begin
            }
            else -> {
                t -= 2.625f / 2.75f
                change * (7.5625f * t * t + 0.984375f) + begin
            }
        }
    }
}
