// Stand-in for the WeChat sign-in library (com.yzytmac.wxlogin.YWXLoginManager): no WeChat SDK; signs in a stand-in user of this device.
package com.yzytmac.wxlogin

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.gson.Gson

object YWXLoginManager {
    private var context: Context? = null

    /** False when WeChat (com.tencent.mm) isn't installed. */
    fun init(context: Context, appId: String, appSecret: String): Boolean {
        this.context = context.applicationContext
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Signs in and hands over the user's JSON and the user, on the main thread; a null user when init didn't run. */
    @SuppressLint("HardwareIds")
    fun login(callback: (String, UserEntity?) -> Unit) {
        val context = context
        val user = context?.let {
            UserEntity(
                openid = Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID),
                nickname = "微信用户"
            )
        }
        val json = if (user == null) "" else Gson().toJson(user)
        Handler(Looper.getMainLooper()).post { callback(json, user) }
    }
}
