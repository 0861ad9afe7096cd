/*
 * Click listener that closes the dialog it was given whenever its view is clicked.
 */
package com.app.wlanpass.activity

import android.view.View
import androidx.appcompat.app.AppCompatDialog

internal class DismissClickListener(private val dialog: AppCompatDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
