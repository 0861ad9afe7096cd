/*
 * Wraps a dialog as a no-argument function that dismisses it.
 */
package com.app.wlanpass.cleanui

import com.yzytmac.commonlib.BaseDialog

class DismissDialogAction(private val dialog: BaseDialog<*>) : (() -> Unit) {
    override fun invoke() {
        dialog.dismiss()
    }
}
