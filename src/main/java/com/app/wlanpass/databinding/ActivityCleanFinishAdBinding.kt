/*
 * Binding for the clean finish screen. It exposes a title bar, the rect row with its ivHongbao
 * image, name and description texts, a hand image and ad_container. All of them are resolved by id
 * once, at construction, with no variables bound.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityCleanFinishAdBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val cleanuilibCleanFinishBack: CommonTitleBarBinding = include(R.id.cleanuilib_clean_finish_back)
    /**
     * rect is the container; rectName and rectDes are separate fields, so code can set them
     * without going through it.
     */
    val rect: LinearLayout = view(R.id.rect)
    val ivHongbao: ImageView = view(R.id.iv_hongbao)
    val rectName: TextView = view(R.id.rect_name)
    val rectDes: TextView = view(R.id.rect_des)
    val hand: ImageView = view(R.id.hand)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivityCleanFinishAdBindingImpl(component: DataBindingComponent?, root: View) : ActivityCleanFinishAdBinding(component, root)
