// Stand-in for the ad SDK's entry point (com.sant.libs.Libs): no ad network; its ads switch is the setting wlanpass.ads.
package com.sant.libs

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.sant.libs.sdk.SdkAdPar

class Libs private constructor(private val app: Context) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The ads switch the last limit sync decided: the Java system property `wlanpass.ads` ("true"/"false",
     * default false). False until a sync has run.
     */
    var isAdEnabled = false
        private set

    fun setDebug(debug: Boolean) {}

    fun initSdks(vararg pars: SdkAdPar) {}

    /** Syncs the ad limits for this device, then calls [syncListener] on the main thread. */
    fun doSyncLimitsWithParam(
        oaid: String?,
        imei: String? = null,
        productId: String? = null,
        syncListener: (() -> Unit)? = null
    ) {
        isAdEnabled = System.getProperty("wlanpass.ads", "false").toBoolean()
        handler.post { syncListener?.invoke() }
    }

    /**
     * Plays a reward video (none is shown): with ads on it rewards and answers success; with ads off no video
     * plays and nothing answers. Returns whether a video plays.
     */
    fun launchMobrainInspireVideo(
        activity: Activity,
        posId: String,
        muted: Boolean,
        landscape: Boolean,
        onReward: ((verified: Boolean, amount: Int, ecpm: String) -> Unit)?,
        onResult: ((success: Boolean, isVideo: Boolean) -> Unit)?
    ): Boolean {
        val play = isAdEnabled
        if (play) handler.post {
            onReward?.invoke(true, 1, ECPM)
            onResult?.invoke(true, true)
        }
        return play
    }

    fun launchInspireVideo(
        activity: Activity,
        posId: String,
        vertical: Boolean,
        muted: Boolean,
        landscape: Boolean,
        onResult: ((success: Boolean, isVideo: Boolean) -> Unit)?
    ): Boolean {
        val play = isAdEnabled
        if (play) handler.post { onResult?.invoke(true, true) }
        return play
    }

    fun preloadMobrainInspireVideo(activity: Activity, posId: String) {}

    fun preloadInspireVideo(activity: Activity, posId: String, vertical: Boolean) {}

    /** A template advert: with ads on, hands an empty ad view (not added to [container]) and reports it shown. */
    fun loadMobrainTemplateAdvert(
        container: ViewGroup,
        posId: String,
        listener: ((adView: View) -> Unit)?,
        onShow: (() -> Unit)? = null,
        onRenderFail: ((code: Int, msg: String, ecpm: String) -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        showTemplate(container, listener, onShow)
    }

    fun loadTemplateAdvert(
        container: ViewGroup,
        posId: String,
        autoHeight: Boolean,
        listener: ((adView: View) -> Unit)?,
        onShow: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        showTemplate(container, listener, onShow)
    }

    private fun showTemplate(container: ViewGroup, listener: ((adView: View) -> Unit)?, onShow: (() -> Unit)?) {
        if (!isAdEnabled) return
        val adView = View(container.context)
        handler.post {
            listener?.invoke(adView)
            onShow?.invoke()
        }
    }

    companion object {
        /** The eCPM the stand-in reports for a shown ad. */
        const val ECPM = "0"

        private var instance: Libs? = null

        /** The SDK of this application (one per application). */
        @Synchronized
        fun obtain(context: Context): Libs {
            val app = context.applicationContext
            return instance?.takeIf { it.app === app } ?: Libs(app).also { instance = it }
        }
    }
}
