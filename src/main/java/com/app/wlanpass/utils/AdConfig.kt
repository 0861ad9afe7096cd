/*
 * Answers ad questions through constants and calls: position and key names are fixed strings, the
 * network choices are fixed true, and every feature switch defers to isAdEnabled. That function
 * asks the ad library each time it is called. Nothing here is cached, so a later limit sync
 * changes every switch at once.
 */
package com.app.wlanpass.utils

import android.os.Build
import com.app.wlanpass.WifiApp
import com.sant.libs.Libs

/**
 * The ad platform's ids and ad positions, the SDK keys, the WeChat app, and the switches. The ads
 * switch is what the ad SDK's last limit sync decided; every other switch follows it.
 */
object AdConfig {
    /** This app's product id on the ad platform (a number: the keep-alive engine parses it). */
    const val PRODUCT_ID = "10080"

    /** Full-screen (splash/interstitial) positions: Mobrain's and TT's; isMoBrainFullExit picks one. */
    const val POS_MB_FULL_SCREEN = "mb_full_screen"
    const val POS_TT_FULL_SCREEN = "tt_full_screen"

    /** The reward video position of the short-video screens. */
    const val POS_MB_SHORT_VIDEO = "mb_short_video"

    /** Full-screen ads are served through Mobrain (not TT). */
    const val isMoBrainFullExit = true

    /**
     * These position names are functions, while the full-screen and short-video names are
     * constants; both kinds return fixed strings.
     */
    fun posMbRewardVideo() = "mb_reward_video"
    fun posTtRewardVideo() = "tt_reward_video"
    fun posMbBigImg() = "mb_big_img"
    fun posTtMainBigImg() = "tt_main_big_img"
    fun posMbLImgRText() = "mb_limg_rtext"
    fun posTtLImgRText() = "tt_limg_rtext"

    /** Reward videos, big-image and left-image/right-text adverts go through Mobrain. */
    fun useMobrainRewardVideo() = true
    fun useMobrainBigImg() = true
    fun useMobrainLImgRText() = true

    /**
     * Each returns the same fixed key name on every call and reads no configuration.
     */
    fun ttName() = "tt_app_name"
    fun ttKey() = "tt_app_key"
    fun gdtId() = "gdt_app_id"
    fun baiduAppsId() = "baidu_app_id"
    fun statsAppId() = "stats_app_id"
    fun statsAppName() = "stats_app_name"
    fun turboAppId() = "turbo_app_id"
    fun turboAppName() = "turbo_app_name"

    fun getWxAppId() = "wx_app_id"
    fun getWxAppSecret() = "wx_app_secret"

    /** What the ad SDK's last limit sync decided; false until a sync has run in this process. */
    fun isAdEnabled(): Boolean = Libs.obtain(WifiApp.getInstance()).isAdEnabled

    /** Reward videos (and the screens' reward buttons). */
    fun isRewardEnabled() = isAdEnabled()

    /** The "rect" cash banner (with its hand) of the finish screens. */
    fun isRectVisible() = isAdEnabled()

    /** The cash tip texts of the guide steps. */
    fun isTipEnabled() = isAdEnabled()

    /** The advert and the tip dialog while cleaning. */
    val isCleaningAdEnabled: Boolean
        get() = isAdEnabled()

    /** The out-of-memory prompt after the system dialogs close. */
    fun isOutMemoryEnabled() = isAdEnabled()

    /** WeChat login on the profile tab (it leads to the cash withdrawals). */
    fun isLoginEnabled() = isAdEnabled()

    /**
     * Compares Build.MANUFACTURER with the literal while ignoring case, so any capitalisation of
     * it matches.
     */
    fun isOppoDevice() = Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
}
