/*
 * Close-button listener for the sign dialog that just dismisses the dialog it holds.
 */
package com.app.wlanpass.activity

import android.view.View
import androidx.appcompat.app.AppCompatDialog

internal class SignCloseClickListener(private val dialog: AppCompatDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
