/*
 * Picks one of two Libs ad paths, Mobrain or Tt, for each ad kind based on AdConfig, and passes
 * the caller's callbacks to that path. Only the Mobrain paths report events. They call
 * reportAdEvent with the ad's ecpm, which posts through ApiFactory and first fetches an OAID when
 * WifiApp has none cached.
 */
package com.app.wlanpass.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.app.wlanpass.WifiApp
import com.sant.libs.Libs
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.OAIDHelper

object AdLoader {

    /**
     * Returns whatever the chosen Libs launch call returns. mbVideoPosId and onReward are used
     * only on the Mobrain path, where each reward first reports urge_video with its ecpm.
     */
    fun showRewardVideo(
        activity: Activity,
        mbVideoPosId: String = AdConfig.posMbRewardVideo(),
        onReward: ((ecpm: String) -> Unit)? = null,
        onResult: ((success: Boolean, isVideo: Boolean) -> Unit)?
    ): Boolean {
        val libs = Libs.obtain(activity)
        return if (AdConfig.useMobrainRewardVideo()) {
            libs.launchMobrainInspireVideo(activity, mbVideoPosId, false, false, { _, _, ecpm ->
                reportAdEvent(activity, "urge_video", ecpm)
                onReward?.invoke(ecpm)
            }, onResult)
        } else {
            libs.launchInspireVideo(activity, AdConfig.posTtRewardVideo(), true, false, false, onResult)
        }
    }

    /**
     * Checks the same AdConfig switch as showRewardVideo, so while that answer stays the same the
     * preload targets the path the next show will use.
     */
    fun preloadRewardVideo(activity: Activity, mbVideoPosId: String = AdConfig.posMbRewardVideo()) {
        if (AdConfig.useMobrainRewardVideo()) {
            Libs.obtain(activity).preloadMobrainInspireVideo(activity, mbVideoPosId)
        } else {
            Libs.obtain(activity).preloadInspireVideo(activity, AdConfig.posTtRewardVideo(), true)
        }
    }

    fun reportAdEvent(context: Context, act: String, ecpm: String) {
        val imei = DeviceUtil.getImei(context)
        val oaid = WifiApp.getInstance().OAID
        val aid = DeviceUtil.getAid(context)

        // Without an OAID yet, fetch it first and report once it is available
        if (TextUtils.isEmpty(oaid)) {
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun OnIdsAvalid(oaid: String) {
                    try {
                        // Caching the OAID lets later calls skip this request and report directly.
                        WifiApp.getInstance().OAID = oaid
                        ApiFactory.createService().reportEvent(imei, oaid, aid, act, AdConfig.PRODUCT_ID, ecpm)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).getDeviceIds(context)
            // The report is sent later from the callback, and the log line below is skipped on
            // this path.
            return
        }
        Logger.log("imei=$imei ;oaid=$oaid ;aid=$aid")
        // The catch sees only errors thrown while making the call, because the returned Deferred
        // is never awaited.
        try {
            ApiFactory.createService().reportEvent(imei, oaid, aid, act, AdConfig.PRODUCT_ID, ecpm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ttBigImagePosId is used only on the Tt path. The Mobrain path takes its id from AdConfig and
     * reports image_flow with the ecpm passed to onRenderFail.
     */
    fun showBigImageAd(
        view: ViewGroup,
        ttBigImagePosId: String = AdConfig.posTtMainBigImg(),
        listener: ((adView: View) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
    ) {
        if (AdConfig.useMobrainBigImg()) {
            Libs.obtain(view.context).loadMobrainTemplateAdvert(view,
                AdConfig.posMbBigImg(),
                listener,onShow = onShow,
                onRenderFail = { _, _, ecpm -> reportAdEvent(view.context, "image_flow", ecpm)},
                onClose = onClose
            )
        } else {
            Libs.obtain(view.context).loadTemplateAdvert(view,
                ttBigImagePosId,true, listener,onShow = onShow, onClose = onClose
            )
        }
    }

    fun showLImgRTextAd(
        view: ViewGroup,
        ttLImgRTextPosId: String = AdConfig.posTtLImgRText(),
        listener: ((adView: View) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null
    ) {
        if (AdConfig.useMobrainLImgRText()) {
            Libs.obtain(view.context).loadMobrainTemplateAdvert(view,
                AdConfig.posMbLImgRText(),
                listener,onShow = onShow,
                onRenderFail = { _, _, ecpm -> reportAdEvent(view.context, "image_text_flow", ecpm)},
                onClose = onClose
            )
        } else {
            Libs.obtain(view.context).loadTemplateAdvert(view,
                ttLImgRTextPosId,true, listener, onShow = onShow, onClose = onClose
            )
        }
    }
}
