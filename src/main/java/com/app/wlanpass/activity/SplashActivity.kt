/*
 * Shows a splash screen with a six-second loading bar, waits for the usage agreement, and then
 * hands control to the base class's full-screen ad flow or jumps on directly. onCreate reads the
 * stored agreement flag and either shows the protocol dialog or starts the loading flow. That flow
 * fetches the OAID if it is missing, then syncs limits, and the sync callback decides between the
 * base countdown and a delayed jump. The base class calls onAdShow, which records activation and
 * reports the ad ecpm, and onJump, which routes to the next screen. The OAID on the application
 * object is shared state that both paths fill on first need.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.app.wlanpass.WifiApp
import com.app.wlanpass.ext.DateUtil
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.ApiFactory
import com.app.wlanpass.utils.AppInitializer
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.SPHelper
import com.kwai.monitor.log.TurboAgent
import com.smilingwifi.android.R
import com.sant.libs.Libs
import com.sant.libs.sdk.AbstractSplashActivity
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.OAIDHelper
import com.yzytmac.permissionlib.PermissionHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import stats.agent.event.api.EventTracker
import java.util.Calendar

/**
 * The ad position passed to the base class depends on AdConfig.isMoBrainFullExit, and that same
 * flag is also passed as an argument.
 */
class SplashActivity : AbstractSplashActivity(
    if (AdConfig.isMoBrainFullExit) AdConfig.POS_MB_FULL_SCREEN else AdConfig.POS_TT_FULL_SCREEN,
    MainActivity::class.java,
    true,
    false,
    AdConfig.isMoBrainFullExit,
    5000
) {

    private lateinit var progressBar: ProgressBar
    private lateinit var loadPercent: TextView
    private var countDownTimer: CountDownTimer? = null
    /**
     * Cancelled in onDestroy, so a pending delayed jump never fires after the activity is gone.
     */
    private val jumpScope = MainScope()
    private lateinit var tips: TextView

    override fun onJump(intent: Intent) {
        jumpToTarget()
    }

    override fun onAdShow(
        adNetworkPlatformId: Int,
        adNetworkRitId: String,
        preEcpm: String
    ) {
        // Activation is recorded only once an OAID exists, so with an empty id it waits for the
        // helper's callback.
        if (TextUtils.isEmpty(WifiApp.getInstance().OAID)) {
            val idsHelper = OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun OnIdsAvalid(oaid: String) {
                    WifiApp.getInstance().OAID = oaid
                    recordActivation(preEcpm)
                }
            })
            idsHelper.getDeviceIds(this)
        } else {
            recordActivation(preEcpm)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        progressBar = findViewById(R.id.process_bar)
        loadPercent = findViewById(R.id.load_percent)
        tips = findViewById(R.id.tips)

        val hasAgreed = application
            .getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
            .getBoolean("permission_agree", false)

        // Cancelling only calls initIfAgreed and leaves the loading flow unstarted. Agreeing also
        // records the choice and starts the flow.
        if (!hasAgreed) {
            PermissionHelper.showUseProtocol(
                this@SplashActivity, false, false,
                onCancel = {
                    AppInitializer.initIfAgreed(
                        application)
                },
                onOk = { _, _ ->
                    AppInitializer.initIfAgreed(application)
                    AgreeRecorder.record(this@SplashActivity, "agree")
                    startLoadingFlow()
                }
            )
        } else {
            startLoadingFlow()
        }
    }

    private fun startLoadingFlow() {
        startProgressCountdown()

        // syncLimits sends the OAID, so it runs only after the id is known.
        if (TextUtils.isEmpty(WifiApp.getInstance().OAID)) {
            val idsHelper = OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun OnIdsAvalid(oaid: String) {
                    WifiApp.getInstance().OAID = oaid
                    syncLimits()
                }
            })
            idsHelper.getDeviceIds(this)
        } else {
            syncLimits()
        }

        // These run at once and do not wait for the OAID lookup or the limit sync.
        SPHelper.putFirstTime()
        AdLoader.preloadRewardVideo(this)
        AdLoader.preloadRewardVideo(this, AdConfig.POS_MB_SHORT_VIDEO)
    }

    private fun startProgressCountdown() {
        tips.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        loadPercent.visibility = View.VISIBLE
        progressBar.progress = 1
        loadPercent.text = "加载中" + progressBar.progress + "%"

        // Runs for 6000 ms and ticks every 50 ms. With 4500 ms left, the fraction is 1500 / 6000 =
        // 0.25, so the bar shows 25%.
        countDownTimer = object : CountDownTimer(6 * 1000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                val fraction = (6 * 1000 - millisUntilFinished) / (6 * 1000).toFloat()
                progressBar.progress = (fraction * 100).toInt()
                loadPercent.text = "加载中" + progressBar.progress + "%"
            }

            override fun onFinish() {
                progressBar.progress = 100
                loadPercent.text = "加载中" + progressBar.progress + "%"
            }
        }
        countDownTimer?.start()
    }

    /**
     * Left empty so the base countdown does not start by itself; syncLimits calls
     * super.onCountingDown only when ads are enabled.
     */
    override fun onCountingDown() {
    }

    private fun syncLimits() {
        Libs.obtain(this)
            .doSyncLimitsWithParam(
                WifiApp.getInstance().OAID,
                DeviceUtil.getImei(this),
                AdConfig.PRODUCT_ID
            ) {
                // With ads enabled, the base class's countdown and ad path take over. Otherwise,
                // the screen waits 2 s and then calls the base performJumping.
                if (AdConfig.isAdEnabled()) {
                    super.onCountingDown()
                } else {
                    jumpScope.launch {
                        delay(2000)
                        performJumping()
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onTick from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        jumpScope.cancel()
    }

    private fun jumpToTarget() {
        // The "target" extra holds a class name; ownActivity resolves it or gives null.
        var target: String? = intent.getStringExtra("target")
        val cls: Class<*>? = ownActivity(target)
        if (cls != null) {
            // Only the string extras that a link or push hands on reach the target.
            val intent = Intent(this, cls)
            getIntent().extras?.keySet()?.forEach { key -> getIntent().getStringExtra(key)?.let { intent.putExtra(key, it) } }
            startActivity(intent)
        } else {
            // With no usable target, the net speed screen opens only when no guide is completed
            // and ads are enabled; every other case goes to MainActivity.
            if (!GuideUtils.hasAnyCompletedGuide() && AdConfig.isAdEnabled()) {
                startActivity(Intent(this, SplashNetSpeedActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    /**
     * For example, "com.app.wlanpass.activity.MainActivity" resolves to its class. A name outside
     * that prefix, an unknown class or a non-Activity class gives null. forName is called with
     * initialize false, so the class's static initializer does not run.
     */
    companion object {
        /** The class that [name] gives, if it is one of this app's own screens; else null. */
        fun ownActivity(name: String?): Class<*>? =
            name?.takeIf { it.startsWith("com.app.wlanpass.") }
                ?.let { runCatching { Class.forName(it, false, SplashActivity::class.java.classLoader) }.getOrNull() }
                ?.takeIf { Activity::class.java.isAssignableFrom(it) }
    }

    /**
     * The first call reports "active" and sets the first_active flag. Later calls report "remain"
     * at most once, when the day is at least one after the stored first time and the next-day flag
     * is still unset.
     */
    private fun recordActivation(preEcpm: String) {
        val imei = DeviceUtil.getImei(this)
        val oaid = WifiApp.getInstance().OAID
        val androidId = DeviceUtil.getAid(this)
        Logger.log("imei=" + imei + " ;oaid=" + oaid + " ;aid=" + androidId)
        try {
            //判定是否是首次激活
            if (!SPHelper.getEventStatus("first_active")) {
                ApiFactory.createService().reportEvent(imei, oaid, androidId, "active", AdConfig.PRODUCT_ID)
                SPHelper.putEventStatus("first_active")
                TurboAgent.onAppActive()
            } else {
                //激活时间
                val firstTime =
                    SPHelper.getFirstTime()
                val nowDate = Calendar.getInstance()
                //是否是第二天或以上的时间
                val canReport = DateUtil.isNextDayOrLater(nowDate, firstTime)
                //是否是次日激活
                if (canReport && !SPHelper.isNextDayReported()) {
                    ApiFactory.createService().reportEvent(imei, oaid, androidId, "remain", AdConfig.PRODUCT_ID)
                    TurboAgent.onNextDayStay()
                    SPHelper.setNextDayReported()
                }
            }
            // Sits inside the try, so an exception from the reporting above skips this event.
            EventTracker.onEvent("START_APP")//统计闪屏页激活

        } catch (e: Exception) {
            // The ecpm report below is outside the try, so it is sent even when the activation
            // reporting throws.
            e.printStackTrace()
        }
        //上报关键点ecpm
        AdLoader.reportAdEvent(this, "key_act2",
            preEcpm
        )
    }
}
