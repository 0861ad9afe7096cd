// Stand-in for com.yzytmac.http.HttpUtils: hands out the reward backend (RewardBackend, on the app's storage)
// and signs requests.
package com.yzytmac.http

import com.app.wlanpass.WifiApp
import java.security.MessageDigest

object HttpUtils {
    private var service: Pair<WifiApp, ApiService>? = null

    /** The reward backend of this application (one per application). */
    @Synchronized
    fun getApiService(): ApiService {
        val app = WifiApp.getInstance()
        return service?.takeIf { it.first === app }?.second ?: RewardBackend(app).also { service = app to it }
    }

    /** The request signature for the timestamp t (its MD5, in hex). */
    fun getSign(t: String): String =
        MessageDigest.getInstance("MD5").digest(t.toByteArray()).joinToString("") { "%02x".format(it) }
}
