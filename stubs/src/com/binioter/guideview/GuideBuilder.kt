// Stand-in for the GuideView library's GuideBuilder (one-letter member names as the app calls them): configures and builds a guide.
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    internal var target: View? = null
    internal var autoDismiss = false
    internal var alpha = 150
    internal var corner = 0
    internal var padding = 0
    internal var listener: b? = null
    internal val components = ArrayList<Component>()

    /** Listener told when the guide is shown and when it is dismissed. */
    interface b {
        fun onShown()

        fun onDismiss()
    }

    /** The view the guide highlights. */
    fun i(target: View) = apply { this.target = target }

    /** Whether a tap on the highlighted target dismisses the guide. */
    fun d(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

    /** The mask's alpha, 0..255. */
    fun c(alpha: Int) = apply { this.alpha = alpha }

    /** Corner radius of the highlight, in px. */
    fun e(corner: Int) = apply { this.corner = corner }

    /** Highlight shape: the guide always draws 0, a rectangle rounded by the corner (the only shape the app asks for). */
    fun f(graphStyle: Int) = this

    /** Space between the target and the highlight's edge, in px. */
    fun g(padding: Int) = apply { this.padding = padding }

    fun h(listener: b) = apply { this.listener = listener }

    /** Adds a component shown beside the target. */
    fun a(component: Component) = apply { components.add(component) }

    /** Builds the guide; null when no target was set. */
    fun b(): e_2? = if (target == null) null else e_2(this)
}
