package com.app.wlanpass.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The speed gauge's arc: it starts at 150 degrees (lower left) and is drawn clockwise over as many
 * degrees as the progress says, up to the 240 degree dial.
 */
class WifiSpeedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var degrees = 0f
    private val strokeWidth = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@WifiSpeedProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    /** Sweep in degrees, 0 to 240. */
    fun setProgress(degrees: Float) {
        this.degrees = degrees.coerceIn(0f, 240f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        oval.set(half + paddingLeft, half + paddingTop, width - half - paddingRight, height - half - paddingBottom)
        canvas.drawArc(oval, 150f, degrees, false, paint)
    }
}
