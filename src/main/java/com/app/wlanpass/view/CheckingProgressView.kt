package com.app.wlanpass.view

import android.content.Context
import android.util.AttributeSet

/**
 * The ring of the safety check: start() fills it towards 99 % over nine seconds, the length of the
 * checks; setProgress(percent) sets it, stop() ends the filling.
 */
class CheckingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircleProgressView(context, attrs) {

    init {
        startAngle = -90
        endAngle = 270
        duration = 9000
    }

    fun start() = setProgress(99, true)

    fun stop() {
        animator?.cancel()
        animator = null
    }

    /** Percent, 0 to 100. */
    fun setProgress(progress: Int) = setProgress(progress, false)
}
