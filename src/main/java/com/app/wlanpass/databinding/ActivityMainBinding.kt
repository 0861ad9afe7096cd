/*
 * Binds a ViewPager2 and a TabLayout as two separate fields. Nothing here links tabs to pages, so
 * the using code has to connect them, for example with TabLayoutMediator.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.smilingwifi.android.R

abstract class ActivityMainBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val mainViewpager: ViewPager2 = view(R.id.main_viewpager)
    val tabLayout: TabLayout = view(R.id.tab_layout)
}

class ActivityMainBindingImpl(component: DataBindingComponent?, root: View) : ActivityMainBinding(component, root)
