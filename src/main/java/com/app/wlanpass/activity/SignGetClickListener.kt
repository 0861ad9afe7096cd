/*
 * Get-button listener for the sign dialog: it dismisses the dialog first, then asks the activity
 * to start a reward video through showVideo.
 */
package com.app.wlanpass.activity

import android.view.View
import androidx.appcompat.app.AppCompatDialog

internal class SignGetClickListener(
    private val dialog: AppCompatDialog,
    private val activity: RewardBaseActivity<*, *>,
    private val day: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        activity.showVideo("sign_300")
    }
}
