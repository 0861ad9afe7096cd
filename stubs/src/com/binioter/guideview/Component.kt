// Stand-in for the GuideView library's component: the view a guide shows beside its highlighted target.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    /** The component's view; the guide places it beside the target. */
    fun getView(inflater: LayoutInflater): View

    /** Side of the target the view goes on: ANCHOR_TOP or ANCHOR_BOTTOM. */
    fun getAnchor(): Int

    /** Horizontal alignment with the target: FIT_CENTER centres the view on it, any other value aligns the left edges. */
    fun getFitPosition(): Int

    /** Offsets in dp added to the placed position. */
    fun getXOffset(): Int

    fun getYOffset(): Int

    companion object {
        const val ANCHOR_TOP = 1
        const val ANCHOR_BOTTOM = 2
        const val FIT_CENTER = 32
    }
}
