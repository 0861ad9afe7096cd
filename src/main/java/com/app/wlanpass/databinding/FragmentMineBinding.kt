/*
 * Binds a profile layout: an avatar image, an install days text, two common-library item rows and
 * an ad frame. Each is resolved by id once, at construction.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonItemBinding

abstract class FragmentMineBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val avatar: ImageView = view(R.id.avatar)
    val installDays: TextView = view(R.id.install_days)
    /**
     * Both rows are separate CommonItemBinding instances, so each row's label and icon are reached
     * through its own field.
     */
    val mineFragmentItemAbout: CommonItemBinding = include(R.id.mine_fragment_item_about)
    val mineFragmentItemSetting: CommonItemBinding = include(R.id.mine_fragment_item_setting)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class FragmentMineBindingImpl(component: DataBindingComponent?, root: View) : FragmentMineBinding(component, root)
