/*
 * Holds the redpack popup's views: a close button and an action button, a money text, the two
 * layouts freshManLayout and oldManLayout, two hand images, an ad frame, a task list, and the rule
 * and bottom texts. All are found by id at construction, and the binding binds no data.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.smilingwifi.android.R

abstract class PopwindowRedpackBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val closeButton: TextView = view(R.id.close_button)
    val redpackMoney: TextView = view(R.id.redpack_money)
    val freshManLayout: LinearLayout = view(R.id.fresh_man_layout)
    val redpackButton: TextView = view(R.id.redpack_button)
    val freshManHand: ImageView = view(R.id.fresh_man_hand)
    val adContainer: FrameLayout = view(R.id.ad_container)
    val oldManLayout: LinearLayout = view(R.id.old_man_layout)
    val taskRycView: RecyclerView = view(R.id.task_ryc_view)
    val redpackHand: ImageView = view(R.id.redpack_hand)
    val redpackRuleTxt: TextView = view(R.id.redpack_rule_txt)
    val redpackBottomText: TextView = view(R.id.redpack_bottom_text)
}

class PopwindowRedpackBindingImpl(component: DataBindingComponent?, root: View) : PopwindowRedpackBinding(component, root)
