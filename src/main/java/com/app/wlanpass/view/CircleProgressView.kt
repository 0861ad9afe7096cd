package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * An arc gauge from 0 to 100 between [startAngle] and [endAngle] (degrees, clockwise from three
 * o'clock). Progress type 0 draws the whole circle as the track, 1 only the arc between the two
 * angles.
 */
open class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface ProgressListener {
        fun onProgressChanged(value: Float)
    }

    var progressType = 0
    var cap: Paint.Cap = Paint.Cap.BUTT
        set(value) {
            field = value
            trackPaint.strokeCap = value
            progressPaint.strokeCap = value
            invalidate()
        }
    var startAngle = 0
    var endAngle = 360
    /** Milliseconds an animated setProgress takes from 0 to the value. */
    var duration: Long = 1000

    private var progress = 0f
    private var listener: ProgressListener? = null
    protected var animator: ValueAnimator? = null

    private val strokeWidth = 10 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = Color.WHITE
    }
    private val oval = RectF()

    fun setOnProgressChangedListener(listener: ProgressListener?) {
        this.listener = listener
    }

    /**
     * Moves the gauge to [value] (0 to 100). Animated, it runs from 0 over [duration] and reports
     * each value to the listener; otherwise the value is set and reported once.
     */
    fun setProgress(value: Int, animate: Boolean) {
        animator?.cancel()
        val target = value.coerceIn(0, 100).toFloat()
        if (animate) {
            animator = ValueAnimator.ofFloat(0f, target).apply {
                duration = this@CircleProgressView.duration
                interpolator = LinearInterpolator()
                addUpdateListener { update(it.animatedValue as Float) }
                start()
            }
        } else {
            update(target)
        }
    }

    private fun update(value: Float) {
        progress = value
        listener?.onProgressChanged(value)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        oval.set(half + paddingLeft, half + paddingTop, width - half - paddingRight, height - half - paddingBottom)
        val sweep = (endAngle - startAngle).toFloat()
        if (progressType == 0) {
            canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        } else {
            canvas.drawArc(oval, startAngle.toFloat(), sweep, false, trackPaint)
        }
        canvas.drawArc(oval, startAngle.toFloat(), sweep * progress / 100f, false, progressPaint)
    }
}
