/*
 * Base for data-bound screens that play reward video ads and credit coins through the server. A
 * video shown by showVideo is reported through reportCoin once the ad closes, along with the token
 * the ad passed to onReward. reportCoin picks an endpoint by the type string, stores the reply in
 * ownCoin, copies totals into coinInfo and then opens the screen or dialog that type needs.
 * coinInfo is filled separately by loadCoinInfo, and subclasses react through open hooks called at
 * fixed points. Dialogs for a failed show or a refused report share one lazily built dialog, while
 * the sign dialog is built anew each time.
 */
package com.app.wlanpass.activity

import analytics.event.action.core.ActionTracker
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.WifiApp
import com.app.wlanpass.cleanui.MiddleSplashActivity
import com.app.wlanpass.redpack.RedpackActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.ApiFactory
import com.app.wlanpass.utils.NetworkHelper.CurrentWifi
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.SPHelper
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.OAIDHelper
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.OwnCoin
import com.yzytmac.reward.MoneyResActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RewardBaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(@LayoutRes contentLayoutId: Int) :
    BaseActivity<DB, VM>(contentLayoutId) {

    /*整体数据*/
    var coinInfo: CoinInfo? = null

    /*领取所得现金*/
    protected var ownCoin: OwnCoin? = null
    /*回调*/
    private var callback: (() -> Unit)? = null

    /*对话框*/
    protected val dialog: AppCompatDialog by lazy {
        object : AppCompatDialog(this) {
            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                // Inside the object, dialog resolves to this same lazy instance, so Back dismisses
                // it and the key is still passed on to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) dialog.dismiss()
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    /*激励视频*/
    open fun showVideo(coinId: String? = null, isDouble: Boolean = false, type: String = "watch_video") {

        // onReward fills this token before onResult runs, and the token is sent with the report.
        var info: String? = null

        // The return value tells whether an ad was shown. onResult ignores successful and
        // errorMsg, so after onRewardAdClose the coins are reported with whatever token onReward
        // left, which is null if onReward never ran.
        val isShowSuccess = AdLoader.showRewardVideo(this, onReward = { inf ->
            info = inf
        }, onResult = { successful, errorMsg ->
            onRewardAdClose()
            reportCoin(coinId, isDouble, type, info)
        })
        // Requests the next video right away so that a later call has one loaded.
        AdLoader.preloadRewardVideo(this)

        if (isShowSuccess) {
            reportEventWithOaid("play")
            // Persistent play counter. For example, a stored 4 becomes 5 here and sends
            // "key_act1", while counts of 6 and above send only "play".
            val videoNum = SPHelper.getVideoPlayNum() + 1
            SPHelper.setVideoPlayNum(videoNum)
            if (videoNum == 5) {
                reportEventWithOaid("key_act1")
            }
        } else {
            // A failed show with network access opens the shared dialog with a large image ad;
            // without network only a long toast appears.
            if (CurrentWifi.isNetworkConnected(this)) {
                showLoseVideoDialog()
            } else {
                Toast.makeText(this, "抱歉当前网络不通畅，请稍后重试！", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reports "watch_video" itself instead of going through reportCoin, so none of the
     * type-specific UI runs. Inside, callback is the parameter, which shadows the field. It
     * receives the awarded coin_num, or 0 on a non-zero code, a null response, a missing coin_num
     * or an exception.
     */
    open fun showVideoCallback(posId: String = AdConfig.POS_MB_SHORT_VIDEO, callback: ((Int) -> Unit)? = null) {

        var info: String? = null

        AdLoader.showRewardVideo(this, posId, { inf ->
            info = inf
        }, { successful, errorMsg ->
            onRewardAdClose()
            val androidId = Settings.System.getString(contentResolver, Settings.System.ANDROID_ID)
            val oaid = WifiApp.getInstance().OAID
        // lifecycleScope ties the request to the activity, and the callback runs on the main
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = HttpUtils.getApiService().reportCoin(
                   AdConfig.PRODUCT_ID,androidId,oaid,
                    type = "watch_video",
                    _app = "CU080",
                    versionCode = VersionUtil.getVersionCode(this@RewardBaseActivity),
                    token = info
                )
                if (response?.code == 0) {
                    ownCoin = response.data
                    callback?.invoke(ownCoin?.coin_num ?: 0)
                } else {
                    callback?.invoke(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.invoke(0)
            }

        }
        })
        // Preloads for the same posId that was just shown.
        AdLoader.preloadRewardVideo(this,posId)

    }

    /*激励视频*/
    open fun startTargetActivity(clazz: Class<*>?) {

        // No coin is reported here. clazz is opened once the ad reports a result, whatever
        // successful holds, and a null clazz opens nothing.
        AdLoader.showRewardVideo(this, onReward = {}, onResult = { successful, errorMsg ->
            clazz?.let {
                startActivity(Intent(this, clazz))
            }
        })
        AdLoader.preloadRewardVideo(this)
    }

    /**
     * Starts cls behind MiddleSplashActivity's full-screen ad; it reads the class from "target".
     */
    fun startWithAd(cls: Class<*>) {
        startActivity(Intent(this, MiddleSplashActivity::class.java).putExtra("target", cls))
    }

    /*预加载激励视频*/
    fun initRewardAd() {
        AdLoader.preloadRewardVideo(this)
        onRewardVideoReady()
    }

    /**
     * Called by initRewardAd once the reward video has been requested.
     */
    open fun onRewardVideoReady() {}

    /**
     * Called when a reward video of showVideo or showVideoCallback closes with its result, before
     * the coins are reported.
     */
    open fun onRewardAdClose() {}

    /**
     * Hooks run by onCreate after the layout is bound and initView has run, in this order.
     */
    open fun onLayoutReady() {}

    open fun initListeners() {}

    open fun onContentReady() {}

    /**
     * 金币信息加载完成
     */
    open fun onCoinInfoLoaded() {}

    /**
     * 补贴领取成功后调用
     */
    open fun showCoinLayout(isFinish: Boolean = true, isDouble: Boolean = false) {}

    /**
     * 给红包覆盖数据
     */
    protected open fun applyOwnCoinToInfo(type: String) {
        // type is unused here and left for overrides. A missing ownCoin or field sets the totals
        // to 0: for example, a null ownCoin gives total_money 0f and total_coin_num 0. Nothing
        // changes while coinInfo or its info is null.
        coinInfo?.info?.total_money = ownCoin?.total_money ?: 0f
        coinInfo?.info?.total_coin_num = ownCoin?.total_coin_num ?: 0
    }

    /**
     * 红包/签到 数据
     */
    fun loadCoinInfo() {
        val androidId = Settings.System.getString(contentResolver, Settings.System.ANDROID_ID)
        val oaid = WifiApp.getInstance().OAID
        val productId = AdConfig.PRODUCT_ID
        val t = System.currentTimeMillis().toString()
        HttpUtils.getSign(t)
        // Runs on the main thread. onCoinInfoLoaded fires only on code 0; a non-zero code is
        // ignored, and exceptions are only logged.
        lifecycleScope.launch {
            try {
                val response = HttpUtils.getApiService().getCoinInfo(
                    androidId,
                    oaid, "CU080",
                    productId,
                    VersionUtil.getVersionCode(this@RewardBaseActivity)
                )
                if (response?.code == 0) {
                    coinInfo = response.data
                    onCoinInfoLoaded()
                }
            } catch (e: Exception) {
                Logger.log(e.localizedMessage)
            }
        }
    }

    /**
     * 上报获取金币接口
     */
    fun reportCoin(coinId: String? = null, isDouble: Boolean = false, type: String = "watch_video", info: String? = null) {
        val androidId = Settings.System.getString(contentResolver, Settings.System.ANDROID_ID)
        val oaid = WifiApp.getInstance().OAID
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Each branch yields the server reply or null. A "click_coin" call without coinId,
                // or a type not listed, gives null, which falls through to showNotTimeDialog(null)
                // below.
                val response = when (type) {
                    "click_coin" -> {
                        coinId?.let {
                            HttpUtils.getApiService().reportFloatCoin(
                                it, if (isDouble) 1 else 0,
                                getString(R.string.PRODUCT_ID),androidId,oaid, _app = "CU080", versionCode = VersionUtil.getVersionCode(this@RewardBaseActivity), token = info
                            )
                        }
                    }
                    "sign" -> {
                        // Both endpoints are called in turn. The first reply is discarded, and
                        // only the reportSignInCoin reply decides what follows.
                        HttpUtils.getApiService().reportCoin(
                           AdConfig.PRODUCT_ID,androidId,oaid,
                             "sign_7", "CU080",  VersionUtil.getVersionCode(this@RewardBaseActivity)
                        )
                        HttpUtils.getApiService().reportSignInCoin(
                            if (isDouble) 1 else 0,
                            getString(R.string.PRODUCT_ID),androidId,oaid, _app = "CU080", versionCode = VersionUtil.getVersionCode(this@RewardBaseActivity), token = info
                        )
                    }
                    "sign_300" -> {
                        HttpUtils.getApiService().reportCoin(
                            AdConfig.PRODUCT_ID,androidId,oaid,
                            "sign_300", "CU080",  VersionUtil.getVersionCode(this@RewardBaseActivity),token = info
                        )
                    }
                    "subsidy_eat", "subsidy_sleep" -> {
                        // The subsidy type itself is sent as the action name.
                        HttpUtils.getApiService().reportSignInCoin(
                            if (isDouble) 1 else 0,
                            getString(R.string.PRODUCT_ID),androidId,oaid, type, "CU080",VersionUtil.getVersionCode(this@RewardBaseActivity),info
                        )
                    }
                    "speedup:phone","speedup:net","sign_7","watch_news","share","watch_video"-> {
                        // Of these types, only "watch_news", "share" and "watch_video" get
                        // follow-up UI below; the others just update ownCoin and the totals.
                        HttpUtils.getApiService().reportCoin(
                           AdConfig.PRODUCT_ID,androidId,oaid,
                            type, "CU080",VersionUtil.getVersionCode(this@RewardBaseActivity),info
                        )
                    }
                    else -> null
                }
                if (response?.code == 0) {
                    ownCoin = response.data
                    // Totals are copied before any screen opens, so RedpackActivity below receives
                    // the updated coinInfo.
                    applyOwnCoinToInfo(type)
                    when (type) {
                        "sign" -> {
                            callback?.invoke()
                        }
                        "sign_300" -> {
                            // The reply's count is the streak day shown; a missing count shows day
                            // 1.
                            showSignDialog(ownCoin?.count?:1)
                        }
                        "click_coin" -> {
                            if (isDouble) {
                                // The multiplier defaults to 10 when the config is missing. A null
                                // coin_num throws on the next line, and that exception is caught
                                // below and only printed.
                                val multiple = coinInfo?.cnf?.ball_rule?.multiple ?: 10
                                MoneyResActivity.start(this@RewardBaseActivity, multiple, ownCoin?.coin_num!!)
                            }
                        }
                        "watch_news","share","watch_video"->{
                            callback?.invoke()
                            RedpackActivity.start(this@RewardBaseActivity, ownCoin,coinInfo)
                        }
                        "subsidy_eat", "subsidy_sleep" -> {
                            showCoinLayout(isDouble = isDouble)
                        }
                    }
                } else {
                    // Reached for a non-zero code or a null reply. The server message, possibly
                    // null, becomes the dialog title.
                    showNotTimeDialog(response?.msg)
                }
            } catch (e: Exception) {
                // Network and parsing failures end here with no dialog and no callback.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onLayoutReady()
        initListeners()
        // The reward-video preload is requested after initListeners and before onContentReady.
        AdLoader.preloadRewardVideo(this)
        onContentReady()
    }

    /**
     * 上报事件
     */
    private fun reportEvent(eventId: String) {
        // The stored flag skips ids already sent. It is written only after the request succeeds,
        // so a failed request is tried again on the next call. The IO scope is not tied to the
        // activity and keeps running after it is destroyed.
        if (!SPHelper.getEventStatus(eventId)) {
            CoroutineScope(Dispatchers.IO).launch {
                val imei = DeviceUtil.getImei(this@RewardBaseActivity)
                val oaid = WifiApp.getInstance().OAID
                val aid = DeviceUtil.getAid(this@RewardBaseActivity)
                Logger.log("imei=$imei ;oaid=$oaid ;aid=$aid")
                try {
                    ApiFactory.createService().reportEvent(imei, oaid, aid, eventId, AdConfig.PRODUCT_ID).await()
                } catch (e: Exception) {
                    // Leaves without storing the flag.
                    return@launch
                }
                // Failures while storing the flag or recording the visit are ignored.
                try {
                    SPHelper.putEventStatus(eventId)
                    ActionTracker.recordStartUpdateVisit("VIEW_CONTENT")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 提前获取OAID
     */
    private fun reportEventWithOaid(eventId: String) {
        // With no cached OAID, OAIDHelper fetches it asynchronously. The id is stored on WifiApp
        // before reporting, so later calls take the direct path.
        if (TextUtils.isEmpty(WifiApp.getInstance().OAID)) {
            // get oaid
            val helper = OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun OnIdsAvalid(oaid: String) {
                    WifiApp.getInstance().OAID = oaid
                    reportEvent(eventId)
                }
            })
            helper.getDeviceIds(this)
        } else {
            reportEvent(eventId)
        }
    }

    /**
     * 视频加载失败对话框
     */
    private fun showLoseVideoDialog() {
        dialog.setContentView(R.layout.dialog_lose_video_layout)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            // Full width, height from DialogDefaults. The window background is transparent, so
            // the layout draws its own background.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DialogDefaults.dialogHeight())
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val close = dialog.findViewById<View>(R.id.dialog_close)
        close?.setOnClickListener(DismissClickListener(dialog))
        // The layout must contain dialog_ad_container; otherwise the non-null assertion throws.
        val container = dialog.findViewById<ViewGroup>(R.id.dialog_ad_container)!!
        val posId = getString(R.string.pos_id_big_template)
        AdLoader.showBigImageAd(container, posId)
        // Showing a dialog for a destroyed activity fails, so the show is skipped then, though the
        // ad has already been requested into the container.
        if (!isDestroyed) dialog.show()
    }

    /**
     * 激励视频时间
     */
    private fun showNotTimeDialog(msg: String?) {
        // Same setup as showLoseVideoDialog, plus the server message as the title.
        dialog.setContentView(R.layout.dialog_not_time_layout)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DialogDefaults.dialogHeight())
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val close = dialog.findViewById<View>(R.id.dialog_close)
        close?.setOnClickListener(DismissClickListener(dialog))
        // A null msg leaves the title empty.
        dialog.findViewById<TextView>(R.id.not_time_title)?.text = msg
        val container = dialog.findViewById<ViewGroup>(R.id.dialog_ad_container)!!
        val posId = getString(R.string.pos_id_big_template)
        AdLoader.showBigImageAd(container, posId)
        if (!isDestroyed) dialog.show()
    }

    /**
     * 签到对话框
     */
    open fun showSignDialog(day:Int) {
        // A new dialog on each call, separate from the shared one, so it does not replace the
        // content of an open error dialog.
        val dialog = AppCompatDialog(this)
        dialog.setContentView(R.layout.sign_dialog_layout)
        dialog.findViewById<TextView>(R.id.sign_dialog_title)?.text = getString(R.string.continuous_sign_day,day)
        dialog.findViewById<TextView>(R.id.sign_dialog_subtitle)?.text = getString(R.string.sign_300_subtitle)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back and outside taps do not dismiss it; only the close or get buttons do.
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.sign_dialog_close)?.setOnClickListener(SignCloseClickListener(dialog))
        // The get button dismisses the dialog and starts a reward video through
        // SignGetClickListener.
        dialog.findViewById<View>(R.id.sign_get_bt)?.setOnClickListener(SignGetClickListener(dialog, this,day))
        if (!isDestroyed) dialog.show()
        // The ad is placed after show is requested; a missing sign_ad_container throws here.
        val signDialogAdLayout = dialog.findViewById<ViewGroup>(R.id.sign_ad_container)!!
        AdLoader.showBigImageAd(signDialogAdLayout)
    }
}
