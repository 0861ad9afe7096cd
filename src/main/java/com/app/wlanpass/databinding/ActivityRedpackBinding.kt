/*
 * Binds a layout's title bar include, an income total, an image, a coin description, a task
 * progress text, a get-money text and an ad frame. Each one is looked up by id once, at
 * construction.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityRedpackBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBar: CommonTitleBarBinding = include(R.id.title_bar)
    val incomeTotalMoney: TextView = view(R.id.income_total_money)
    val redpackImage: ImageView = view(R.id.redpack_image)
    val redpackCoinDes: TextView = view(R.id.redpack_coin_des)
    val taskSpeed: TextView = view(R.id.task_speed)
    val redpackGetMoney: TextView = view(R.id.redpack_get_money)
    /**
     * A plain FrameLayout, so any ad content shown here has to be added as a child by the code
     * that owns the binding.
     */
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivityRedpackBindingImpl(component: DataBindingComponent?, root: View) : ActivityRedpackBinding(component, root)
