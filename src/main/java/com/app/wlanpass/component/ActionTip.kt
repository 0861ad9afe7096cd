/*
 * A guide component that inflates the shared guide_tip layout and fills in its text and button. It
 * is placed centered below its target, with x offset 0 and y offset 10. The class is open so each
 * guide step can subclass it with its own texts and action.
 */
package com.app.wlanpass.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.smilingwifi.android.R

/**
 * A guide step's tip below its target: [text] and a button labelled [buttonText] that calls
 * [action].
 */
open class ActionTip(
    private val text: String,
    private val buttonText: String,
    private val action: () -> Unit
) : Component {

    override fun getView(inflater: LayoutInflater): View {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied to
        // it.
        val view = inflater.inflate(R.layout.guide_tip, null)
        view.findViewById<TextView>(R.id.guide_tip_text).text = text
        view.findViewById<TextView>(R.id.guide_tip_button).apply {
            text = buttonText
            // action runs on every tap; this class takes no other step on the tap itself.
            setOnClickListener { action() }
        }
        return view
    }

    /**
     * This anchor and the offset below set where the tip sits relative to its target; TaskTip uses
     * the opposite anchor with the opposite offset.
     */
    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 10
}
