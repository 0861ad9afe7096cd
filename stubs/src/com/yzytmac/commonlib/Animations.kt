// Stand-in for com.yzytmac.commonlib's view animations: endless android.view.animation animations that
// View.clearAnimation() stops.
package com.yzytmac.commonlib

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/** Pulses the view: it grows to 110 % around its centre and back, over and over. */
fun View.scaleAnimal() {
    val animation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    animation.duration = 600L
    animation.repeatCount = Animation.INFINITE
    animation.repeatMode = Animation.REVERSE
    startAnimation(animation)
}

/** Turns the view around its centre, one full turn every [duration] ms, at an even pace. */
fun View.rotateAnimation(duration: Long = 1000L) {
    val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    animation.duration = duration
    animation.interpolator = LinearInterpolator()
    animation.repeatCount = Animation.INFINITE
    startAnimation(animation)
}

/** Moves the view up by [offset] pixels and back down, over and over. */
fun View.upDownAnimation(offset: Int) {
    val animation = TranslateAnimation(0f, 0f, 0f, -offset.toFloat())
    animation.duration = 1000L
    animation.repeatCount = Animation.INFINITE
    animation.repeatMode = Animation.REVERSE
    startAnimation(animation)
}
