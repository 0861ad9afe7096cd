// Stand-in for Umeng's analytics set-up (com.umeng.commonsdk.UMConfigure): records nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun setLogEnabled(enabled: Boolean) {}

    fun preInit(context: Context, appKey: String?, channel: String?) {}

    /**
     * Does nothing here, unlike Umeng's init, which starts its SDK.
     */
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}
}
