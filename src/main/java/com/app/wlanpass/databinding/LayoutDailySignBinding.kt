/*
 * Holds the daily sign layout's views: today's sign text plus a reward button layout and its
 * label, each found by id when the binding is built.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class LayoutDailySignBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val todaySign: TextView = view(R.id.today_sign)
    val videoRewardBtn: LinearLayout = view(R.id.video_reward_btn)
    val videoRewardTv: TextView = view(R.id.video_reward_tv)
}

class LayoutDailySignBindingImpl(component: DataBindingComponent?, root: View) : LayoutDailySignBinding(component, root)
