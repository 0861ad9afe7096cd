/*
 * Binding for the daily sign-in screen, with two variables. Each setter stores its value and runs
 * executeBindings right away. That rewrites both texts from the stored values, so setters can be
 * called in any order.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityDailysignBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBar: CommonTitleBarBinding = include(R.id.title_bar)
    val coinNumText: TextView = view(R.id.coin_num_text)
    val signCountText: TextView = view(R.id.sign_count_text)
    val todaySign: TextView = view(R.id.today_sign)
    val videoRewardLayout: LinearLayout = view(R.id.video_reward_layout)
    val videoRewardTv: TextView = view(R.id.video_reward_tv)
    val adContainer: FrameLayout = view(R.id.ad_container)

    /**
     * Starts null, so a text not yet set stays empty until its setter runs.
     */
    protected var mSignCount: Int? = null
    protected var mCoinNum: String? = null

    abstract fun setSignCount(signCount: Int?)

    abstract fun setCoinNum(coinNum: String?)
}

class ActivityDailysignBindingImpl(component: DataBindingComponent?, root: View) : ActivityDailysignBinding(component, root) {
    override fun setSignCount(signCount: Int?) {
        mSignCount = signCount
        // Bindings run synchronously on every set and touch views, so both setters have to be
        // called on the main thread.
        executeBindings()
    }

    override fun setCoinNum(coinNum: String?) {
        mCoinNum = coinNum
        executeBindings()
    }

    /**
     * Writes the views directly, with no dirty flags, so each setter call rewrites both texts.
     */
    override fun executeBindings() {
        // For example, 3 is formatted into continuous_sign_day. A null count skips getString, and
        // the text is set to null, which clears it.
        signCountText.text = mSignCount?.let { root.context.getString(R.string.continuous_sign_day, it) }
        coinNumText.text = mCoinNum
    }
}
