// Stand-in for com.yzytmac.commonlib.VersionUtil: the app's version from its package info.
package com.yzytmac.commonlib

import android.content.Context

object VersionUtil {
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
}
