/*
 * Binds a dialog's two text views that act as exit and go actions. Click handling is left to the
 * code that owns this binding.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class DialogExitBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val exitButton: TextView = view(R.id.exit_button)
    val goButton: TextView = view(R.id.go_button)
}

class DialogExitBindingImpl(component: DataBindingComponent?, root: View) : DialogExitBinding(component, root)
