/*
 * Binds a layout that holds a CleanTrashView from this project and a frame for ads. Both are
 * looked up by id once, when the binding is built.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.view.CleanTrashView
import com.smilingwifi.android.R

abstract class CleanuilibCleaningActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val trashView: CleanTrashView = view(R.id.trash_view)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class CleanuilibCleaningActivityBindingImpl(component: DataBindingComponent?, root: View) : CleanuilibCleaningActivityBinding(component, root)
