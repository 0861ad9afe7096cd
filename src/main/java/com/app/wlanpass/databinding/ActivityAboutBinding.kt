/*
 * Binding for the about screen. It exposes the title bar, the version text and two included common
 * items, each resolved by its id. Property initializers run when the binding is constructed, so
 * every field is fixed from then on.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonItemBinding
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

/**
 * The 0 passed to ViewDataBinding is the count of observable fields tracked, so nothing here
 * updates on its own.
 */
abstract class ActivityAboutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityAboutTitleBar: CommonTitleBarBinding = include(R.id.activity_about_title_bar)
    val activityAboutAppVersion: TextView = view(R.id.activity_about_app_version)
    val serviceAgreement: CommonItemBinding = include(R.id.service_agreement)
    val privacyPolicy: CommonItemBinding = include(R.id.privacy_policy)
}

/**
 * A concrete class that adds nothing; all the fields live in the base.
 */
class ActivityAboutBindingImpl(component: DataBindingComponent?, root: View) : ActivityAboutBinding(component, root)
