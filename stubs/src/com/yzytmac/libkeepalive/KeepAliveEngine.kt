// Stand-in for the keep-alive library (com.yzytmac.libkeepalive.KeepAliveEngine): keeps no process alive.
package com.yzytmac.libkeepalive

import android.app.Application

/** What the engine's foreground notification would show. */
class KeepAliveParams(val title: String, val content: String, val smallIcon: Int)

object KeepAliveEngine {
    @JvmStatic
    fun start(application: Application, productId: Int, params: KeepAliveParams) {}
}
