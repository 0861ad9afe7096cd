/*
 * Binds a layout that has its own title bar include, an icon, a size text, a RecyclerView and a
 * button. Every field is resolved from its resource id once, at construction, and nothing here
 * fills them with data.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityImageDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val cleanuilibTitleBar: CommonTitleBarBinding = include(R.id.cleanuilib_title_bar)
    val cleanuilibImageDetailIcon: ImageView = view(R.id.cleanuilib_image_detail_icon)
    val cleanuilibImageDetailSize: TextView = view(R.id.cleanuilib_image_detail_size)
    /**
     * Only the widget is bound here; it shows no rows until the using code gives it a layout
     * manager and an adapter.
     */
    val cleanuilibImageDetailRv: RecyclerView = view(R.id.cleanuilib_image_detail_rv)
    val cleanuilibImageDetailButton: Button = view(R.id.cleanuilib_image_detail_button)
}

class ActivityImageDetailBindingImpl(component: DataBindingComponent?, root: View) : ActivityImageDetailBinding(component, root)
