package com.app.wlanpass.activity

import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * Same behaviour as DismissClickListener. Used by the not-time dialog.
 */
internal class DismissClickListener2(private val dialog: AppCompatDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
