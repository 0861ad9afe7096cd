/*
 * Binds a dialog's six text views: exit, title, red pack, yellow, description and cash. None is
 * tied to a variable, so the dialog code writes every text and attaches every click listener
 * itself.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class DialogAutoNextBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val autoDialogExit: TextView = view(R.id.auto_dialog_exit)
    val autoDialogTitle: TextView = view(R.id.auto_dialog_title)
    /**
     * Each name here is only an id-derived field; which text goes into it is decided by the code
     * that uses the binding.
     */
    val autoDialogRedPack: TextView = view(R.id.auto_dialog_red_pack)
    val autoDialogYellow: TextView = view(R.id.auto_dialog_yellow)
    val autoDialogDes: TextView = view(R.id.auto_dialog_des)
    val autoDialogCash: TextView = view(R.id.auto_dialog_cash)
}

class DialogAutoNextBindingImpl(component: DataBindingComponent?, root: View) : DialogAutoNextBinding(component, root)
