/*
 * Empty binding: ByeActivity uses it only to inflate its layout. The 0 tracks no observable
 * fields.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityByeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityByeBindingImpl(component: DataBindingComponent?, root: View) : ActivityByeBinding(component, root)
