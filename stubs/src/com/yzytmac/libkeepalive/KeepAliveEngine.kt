// Stand-in for the keep-alive library (com.yzytmac.libkeepalive.KeepAliveEngine): keeps no process alive.
package com.yzytmac.libkeepalive

import android.app.Application

/** What the engine's foreground notification would show. */
class KeepAliveParams(title: String, content: String, smallIcon: Int)

object KeepAliveEngine {
    fun start(application: Application, productId: Int, params: KeepAliveParams) {}
}
