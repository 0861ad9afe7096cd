package com.app.wlanpass

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.activity.MainActivity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.app.wlanpass.TestSupport.app
import com.app.wlanpass.TestSupport.idle
import com.app.wlanpass.TestSupport.nextStarted
import com.app.wlanpass.TestSupport.start
import com.app.wlanpass.activity.DailySignActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.cleanui.WifiTaskActivity
import com.app.wlanpass.redpack.IncomeActivity
import com.app.wlanpass.redpack.RedpackActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SPHelper
import com.smilingwifi.android.R
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.OwnCoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import servers.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class RewardTest {
    private lateinit var server: ReplacementServer
    private val api get() = HttpUtils.getApiService()
    private val androidId get() = Settings.System.getString(app.contentResolver, Settings.System.ANDROID_ID)

    @Before
    fun setUp() {
        server = TestSupport.server()
        TestSupport.ads(true)
        TestSupport.boot()
    }

    @After
    fun reset() {
        server.stop()
        listOf("wlanpass.ads", "wlanpass.api", "wlanpass.speedtest", "wlanpass.ping").forEach { System.clearProperty(it) }
    }

    /** Earns [times] videos' coins as the app reports them. */
    private fun earn(times: Int) = runBlocking {
        repeat(times) { api.reportCoin(AdConfig.PRODUCT_ID, androidId, app.OAID, "watch_video", "CU080", 1) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /** Jobs 17 and 20: the Wi-Fi task's video pays 100 coins; the red packet then leads to the income page. */
    @Test
    fun wifiTaskVideoToRedpackAndIncome() {
        earn(29)
        start(WifiTaskActivity::class.java).get().findViewById<View>(R.id.task_wifi_button).performClick()
        idle()
        val next = nextStarted()!!
        assertEquals(RedpackActivity::class.java.name, next.component!!.className)
        val own = next.getSerializableExtra("own_coin") as OwnCoin
        assertEquals(100, own.coin_num)
        assertEquals(3000, own.total_coin_num)
        val redpack = start(RedpackActivity::class.java, next).get()
        idle()
        assertEquals("0.3", redpack.text(R.id.income_total_money))
        assertEquals("100%", redpack.text(R.id.task_speed))
        redpack.findViewById<View>(R.id.redpack_get_money).performClick()
        val splash = shadowOf(redpack).nextStartedActivityForResult
        assertEquals(FinishSplashActivity::class.java.name, splash.intent.component!!.className)
        shadowOf(redpack).receiveResult(splash.intent, Activity.RESULT_OK, null)
        val income = start(IncomeActivity::class.java, nextStarted()!!).get()
        assertEquals("0.30元", income.text(R.id.income_money))
        assertEquals("金币：3000", income.text(R.id.income_coin))
        assertTrue(redpack.isFinishing)
    }

    /** Job 19: sign-in shows the days and coins; a double tap signs once and shows the backend's refusal. */
    @Test
    fun dailySignOncePerDay() {
        val sign = start(DailySignActivity::class.java).get()
        idle()
        assertEquals("已连续签到0天", sign.text(R.id.sign_count_text))
        assertEquals("100", sign.text(R.id.coin_num_text))
        sign.findViewById<View>(R.id.video_reward_layout).performClick()
        sign.findViewById<View>(R.id.video_reward_layout).performClick()
        idle()
        assertEquals("已连续签到1天", sign.text(R.id.sign_count_text))
        assertEquals(View.VISIBLE, sign.findViewById<View>(R.id.today_sign).visibility)
        assertEquals("再看一个获得金币", sign.text(R.id.video_reward_tv))
        assertEquals("今天已经签到过了，明天再来吧", dialogText(R.id.not_time_title))
        assertEquals(100, runBlocking { api.getCoinInfo(androidId, app.OAID, "CU080", AdConfig.PRODUCT_ID, 1) }.data.info.total_coin_num)
    }

    /** The 300-coin sign reward shows the sign dialog with the days in a row, and only once a day. */
    @Test
    fun signRewardDialogOncePerDay() {
        runBlocking { api.reportSignInCoin(0, AdConfig.PRODUCT_ID, androidId, app.OAID, _app = "CU080", versionCode = 1) }
        val screen = start(WifiTaskActivity::class.java).get()
        screen.reportCoin(type = "sign_300")
        idle()
        assertEquals("已连续签到1天", dialogText(R.id.sign_dialog_title))
        assertEquals("连续签到7天，最高可得300金币", dialogText(R.id.sign_dialog_subtitle))
        screen.reportCoin(type = "sign_300")
        idle()
        assertEquals("今天已经领取过了，明天再来吧", dialogText(R.id.not_time_title))
    }

    /** Job 18: the task center shows the totals, the task guide, the tasks after the freshman entry. */
    @Test
    fun taskCenter() {
        earn(5)
        SPHelper.putGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
        val intent = Intent(app, MainActivity::class.java).putExtra("current_index", "1").putExtra("show_redpack", "false")
        val main = start(MainActivity::class.java, intent).get()
        idle(100)
        assertEquals("已获得0.05元现金，快去提现吧", main.text(R.id.guide_tip_text))
        val coins = runBlocking { api.getCoinInfo(androidId, app.OAID, "CU080", AdConfig.PRODUCT_ID, 1) }.data.info
        assertEquals(String.format("金额:%.2f", coins.total_money), main.text(R.id.task_cash_number))
        assertEquals("金币:${coins.total_coin_num}", main.text(R.id.task_cash_unit))
        val tasks = main.findViewById<RecyclerView>(R.id.task_ryc_view)
        assertEquals(3, tasks.adapter!!.itemCount)
        val first = tasks.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("攒够10000金币提现1元", first.findViewById<TextView>(R.id.a).text)
        assertEquals("5%", first.findViewById<TextView>(R.id.d).text)
        main.findViewById<View>(R.id.fresh_man_iv).performClick()
        val splash = shadowOf(main).nextStartedActivityForResult
        assertEquals(FinishSplashActivity::class.java.name, splash.intent.component!!.className)
        assertEquals(2222, splash.requestCode)
        shadowOf(app).clearNextStartedActivities()
        first.findViewById<View>(R.id.b).performClick()
        idle()
        assertEquals(RedpackActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
