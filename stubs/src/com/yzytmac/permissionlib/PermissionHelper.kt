// Stand-in for com.yzytmac.permissionlib.PermissionHelper: the user agreement shown before the app starts, and the
// permissions it asks for once the user agrees.
package com.yzytmac.permissionlib

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat

object PermissionHelper {
    private const val REQUEST_CODE = 1001

    private var descriptions: List<String> = emptyList()
    private var permissions: List<String> = emptyList()

    /** The permissions asked for once the user agrees, with the sentences that tell the user why. */
    fun setupPermissions(descriptions: List<String>, permissions: List<String>) {
        this.descriptions = descriptions
        this.permissions = permissions
    }

    /**
     * Shows the user agreement, with links to the service and privacy pages. Agreeing stores `permission_agree`
     * in the SharedPreferences "permission_lib", asks for the set-up permissions and calls [onOk] with the dialog
     * and its button; refusing calls [onCancel].
     */
    fun showUseProtocol(
        activity: Activity,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        onCancel: () -> Unit,
        onOk: (DialogInterface, Int) -> Unit
    ) {
        val text = SpannableStringBuilder("欢迎使用！请您阅读")
        link(text, activity, "《服务协议》", "file:///android_asset/service.html")
        text.append("和")
        link(text, activity, "《隐私政策》", "file:///android_asset/privacy.html")
        text.append("，同意后开始使用。")
        descriptions.forEach { text.append("\n").append(it) }
        val message = TextView(activity)
        val padding = (20 * activity.resources.displayMetrics.density).toInt()
        message.setPadding(padding, padding, padding, 0)
        message.text = text
        message.movementMethod = LinkMovementMethod.getInstance()

        val dialog = AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setView(message)
            .setCancelable(cancelable)
            .setNegativeButton("不同意") { _, _ -> onCancel() }
            .setPositiveButton("同意") { dialog, which ->
                activity.getSharedPreferences("permission_lib", Context.MODE_PRIVATE).edit()
                    .putBoolean("permission_agree", true).apply()
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_CODE)
                onOk(dialog, which)
            }
            .create()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.show()
    }

    private fun link(text: SpannableStringBuilder, activity: Activity, label: String, url: String) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(activity, url)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
