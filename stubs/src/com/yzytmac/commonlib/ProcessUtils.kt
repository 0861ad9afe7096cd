// Stand-in for com.yzytmac.commonlib.ProcessUtils: the name of the running process.
package com.yzytmac.commonlib

import android.app.Application

object ProcessUtils {
    fun getProcessName(): String = Application.getProcessName()
}
