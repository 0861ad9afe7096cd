/*
 * Builds the task step's tip from the same guide_tip layout as ActionTip, anchored above the
 * target with a y offset of -10. Unlike ActionTip, it fixes the button label, shows the skip link
 * and makes the whole tip tappable. Each of the three areas calls its own callback.
 */
package com.app.wlanpass.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.smilingwifi.android.R

/**
 * The task step's tip over the cash button: the money earned ([money] yuan), a
 * withdraw button that calls [perform], a skip link that calls [skip]; a tap elsewhere on the tip
 * calls [dismiss].
 */
class TaskTip(
    private val money: Float,
    private val dismiss: () -> Unit,
    private val skip: () -> Unit,
    private val perform: () -> Unit
) : Component {

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.guide_tip, null)
        // The root's handler fires only for taps the button and skip link do not consume, since
        // each of them has its own click listener.
        view.setOnClickListener { dismiss() }
        // Formats with two decimals in the default locale. For example, 0.3 shows as 0.30, and
        // some locales use a comma as the decimal mark.
        view.findViewById<TextView>(R.id.guide_tip_text).text = String.format("已获得%.2f元现金，快去提现吧", money)
        view.findViewById<TextView>(R.id.guide_tip_button).apply {
            text = "去提现"
            setOnClickListener { perform() }
        }
        view.findViewById<TextView>(R.id.guide_tip_skip).apply {
            // ActionTip never touches the skip link; only this tip sets it visible.
            visibility = View.VISIBLE
            setOnClickListener { skip() }
        }
        return view
    }

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -10
}
