/*
 * Sends action reports and runs the Wi-Fi password dialog that both sharing and connecting use.
 * sharePassword can first show an agreement dialog; share then asks for the password through
 * askPassword, stores it with setPsw and opens the share result. WifiFragment calls askPassword
 * directly when connecting. The password dialog only hands on a non-empty entry.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.HasShareResultActivity
import com.app.wlanpass.activity.ShareProtocalActivity
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.DeviceUtil

/**
 * Records what the user agrees to and does: reports each action to the ad platform, and takes the
 * user's agreement to share a Wi-Fi's password. Its password dialog also serves connecting.
 */
object AgreeRecorder {

    /**
     * Reports [event] (the user's action, e.g. "agree") with the device's OAID and ANDROID_ID and
     * the product id. The request runs in the background; a failure is only printed.
     */
    fun record(context: Context, event: String) {
        // Both device ids are read on the caller's thread before the request is made.
        val oaid = WifiApp.getInstance().OAID
        val aid = DeviceUtil.getAid(context)
        // Any exception from creating the service or making the call is caught here, so a failed
        // report does not throw to the caller.
        try {
            ApiFactory.createService().reportStatEvent(oaid, aid, event, AdConfig.PRODUCT_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares [wifi]'s password: with [needAgree] the user first agrees to the sharing statement
     * (ShareProtocalActivity shows it), then enters the password, which is stored on the wifi so
     * that it counts as shared; the share result then opens.
     */
    fun sharePassword(context: Context, wifi: IWifi, needAgree: Boolean) {
        // Without needAgree, the password dialog opens directly and no statement is shown.
        if (!needAgree) {
            share(context, wifi)
            return
        }
        // Any of the three buttons closes this dialog, so after viewing the statement the user
        // must start sharing again; cancelling does nothing further.
        AlertDialog.Builder(context)
            .setTitle("分享WiFi")
            .setMessage("分享「${wifi.name()}」的密码，即表示您同意《热点互助分享计划服务声明》")
            .setPositiveButton("同意并分享") { _, _ -> share(context, wifi) }
            .setNeutralButton("查看声明") { _, _ ->
                context.startActivity(Intent(context, ShareProtocalActivity::class.java))
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * The password is stored on the wifi before the result screen opens, so that screen receives
     * the wifi with its password.
     */
    private fun share(context: Context, wifi: IWifi) = askPassword(context, wifi) { psw ->
        wifi.setPsw(psw)
        HasShareResultActivity.launcher.start(context, wifi)
    }

    /** Asks for [wifi]'s password; a non-empty one closes the dialog and goes to [onPassword]. */
    fun askPassword(context: Context, wifi: IWifi, onPassword: (String) -> Unit) {
        // Builds a new dialog on every call, taking its style from DialogDefaults.
        val dialog = BaseDialog<DialogWifiPasswordBinding>(context, R.layout.dialog_wifi_password, DialogDefaults.dialogStyle())
        dialog.dialogBinding.wifiPasswordName.text = wifi.name()
        // Cancel only closes the dialog; onPassword is not called.
        dialog.dialogBinding.wifiPasswordCancel.setOnClickListener { dialog.dismiss() }
        dialog.dialogBinding.wifiPasswordConfirm.setOnClickListener {
            // The entry is taken exactly as typed, spaces included; only a completely empty entry
            // is refused.
            val psw = dialog.dialogBinding.wifiPasswordEdit.text.toString()
            // An empty password is not taken; the dialog stays open.
            if (TextUtils.isEmpty(psw)) {
                Toast.makeText(context, "请输入WiFi密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The dialog is dismissed before onPassword runs, so a callback that opens another
            // screen does not leave it showing.
            dialog.dismiss()
            onPassword(psw)
        }
        dialog.show()
    }
}

/** Reports [event] as the user's action; the same report as AgreeRecorder.record(context, event). */
fun Context.reportEvent(event: String) = AgreeRecorder.record(this, event)
