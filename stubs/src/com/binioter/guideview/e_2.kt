// Stand-in for the GuideView library's guide (short name as the app calls it): a mask over the activity's window that highlights the target and holds the components.
package com.binioter.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class e_2 internal constructor(private val builder: GuideBuilder) {
    private var mask: MaskView? = null

    /** Shows the guide over [activity]'s window, then tells the listener. */
    fun k(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val target = builder.target!!
        val location = IntArray(2)
        target.getLocationInWindow(location)
        val hole = Rect(location[0], location[1], location[0] + target.width, location[1] + target.height).apply {
            inset(-builder.padding, -builder.padding)
        }
        val maskView = MaskView(activity, hole)
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { maskView.addView(place(activity, it, it.getView(inflater), hole)) }
        decor.addView(maskView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = maskView
        builder.listener?.onShown()
    }

    /** Removes the guide and tells the listener; nothing when it isn't showing. */
    fun d() {
        val maskView = mask ?: return
        mask = null
        (maskView.parent as? ViewGroup)?.removeView(maskView)
        builder.listener?.onDismiss()
    }

    /** Lays [view] out above or below the hole, aligned as the component asks. */
    private fun place(context: Context, component: Component, view: View, hole: Rect): View {
        fun dp(value: Int) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics
        ).toInt()
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Any fit but FIT_CENTER aligns left edges here, while the library also offers FIT_END.
        val left = when (component.getFitPosition()) {
            Component.FIT_CENTER -> hole.centerX() - view.measuredWidth / 2
            else -> hole.left
        } + dp(component.getXOffset())
        // Any anchor but ANCHOR_TOP goes below the hole here, while the library can also place
        // components left of, right of or over the target.
        val top = when (component.getAnchor()) {
            Component.ANCHOR_TOP -> hole.top - view.measuredHeight
            else -> hole.bottom
        } + dp(component.getYOffset())
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = left.coerceAtLeast(0)
            topMargin = top.coerceAtLeast(0)
        }
        return view
    }

    /** The dimmed layer with the target's area left clear; it takes every touch outside its components. */
    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context, private val hole: Rect) : FrameLayout(context) {
        private val clear = Path().apply {
            addRoundRect(RectF(hole), builder.corner.toFloat(), builder.corner.toFloat(), Path.Direction.CW)
        }

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.save()
            canvas.clipOutPath(clear)
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0))
            canvas.restore()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && builder.autoDismiss &&
                hole.contains(event.x.toInt(), event.y.toInt())
            ) {
                d()
            }
            return true
        }
    }
}
