/*
 * Binds a password dialog: a network name text, an input field, and cancel and confirm texts. Each
 * is resolved by id once, at construction.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class DialogWifiPasswordBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiPasswordName: TextView = view(R.id.wifi_password_name)
    /**
     * The binding adds no two-way binding, so the typed password has to be read from this EditText
     * by the code that handles confirm.
     */
    val wifiPasswordEdit: EditText = view(R.id.wifi_password_edit)
    val wifiPasswordCancel: TextView = view(R.id.wifi_password_cancel)
    val wifiPasswordConfirm: TextView = view(R.id.wifi_password_confirm)
}

class DialogWifiPasswordBindingImpl(component: DataBindingComponent?, root: View) : DialogWifiPasswordBinding(component, root)
