/*
 * Exercises the coin rewards against the ReplacementServer. Tests earn coins by calling the same
 * API the app uses, then open the task, sign-in and red packet screens and check both their text
 * and the totals the server stores. setUp() starts a fresh server for each test. boot(ads) sets
 * the ads switch before TestSupport.boot, so screens see it from launch. The two time-zone tests
 * change the JVM default zone and restore it in finally, so later tests run in the original zone.
 */
package com.app.wlanpass

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.TestSupport.app
import com.app.wlanpass.TestSupport.idle
import com.app.wlanpass.TestSupport.nextStarted
import com.app.wlanpass.TestSupport.start
import com.app.wlanpass.activity.DailySignActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.cleanui.WifiTaskActivity
import com.app.wlanpass.ext.DateUtil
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import servers.ReplacementServer
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RewardTest {
    private lateinit var server: ReplacementServer
    private val api get() = HttpUtils.getApiService()
    /**
     * Every API call in this class passes this ID together with app.OAID, so the coins earned here
     * are the ones the screens read back.
     */
    private val androidId get() = Settings.System.getString(app.contentResolver, Settings.System.ANDROID_ID)

    @Before
    fun setUp() {
        server = TestSupport.server()
    }

    private fun boot(ads: Boolean = true) {
        TestSupport.ads(ads)
        TestSupport.boot()
    }

    @After
    fun reset() {
        server.stop()
        listOf("wlanpass.ads", "wlanpass.api", "wlanpass.speedtest", "wlanpass.ping").forEach { System.clearProperty(it) }
    }

    /** Earns [times] videos' coins as the app reports them. */
    private fun earn(times: Int) = runBlocking {
        // Each call reports one watched video, worth 100 coins as the checks below show.
        repeat(times) { api.reportCoin(AdConfig.PRODUCT_ID, androidId, app.OAID, "watch_video", "CU080", 1) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /** Jobs 17 and 20: the Wi-Fi task's video pays 100 coins; the red packet then leads to the income page. */
    @Test
    fun wifiTaskVideoToRedpackAndIncome() {
        boot()
        // 29 videos give 2900 coins; the task video's 100 brings the total to 3000, shown as 0.3.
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
        // 3000 coins fill the red packet's task to 100%.
        assertEquals("100%", redpack.text(R.id.task_speed))
        redpack.findViewById<View>(R.id.redpack_get_money).performClick()
        val splash = shadowOf(redpack).nextStartedActivityForResult
        assertEquals(FinishSplashActivity::class.java.name, splash.intent.component!!.className)
        // A null result intent is enough here for the red packet to open IncomeActivity and
        // finish.
        shadowOf(redpack).receiveResult(splash.intent, Activity.RESULT_OK, null)
        val income = start(IncomeActivity::class.java, nextStarted()!!).get()
        assertEquals("0.30元", income.text(R.id.income_money))
        assertEquals("金币：3000", income.text(R.id.income_coin))
        assertTrue(redpack.isFinishing)
    }

    /** Job 19: sign-in shows the days and coins; a double tap signs once and shows the backend's refusal. */
    @Test
    fun dailySignOncePerDay() {
        boot()
        val sign = start(DailySignActivity::class.java).get()
        idle()
        assertEquals("已连续签到0天", sign.text(R.id.sign_count_text))
        assertEquals("100", sign.text(R.id.coin_num_text))
        // Two quick taps sign only once: the count goes to 1 and the server holds 100 coins, not
        // 200.
        sign.findViewById<View>(R.id.video_reward_layout).performClick()
        sign.findViewById<View>(R.id.video_reward_layout).performClick()
        idle()
        assertEquals("已连续签到1天", sign.text(R.id.sign_count_text))
        assertEquals(View.VISIBLE, sign.findViewById<View>(R.id.today_sign).visibility)
        assertEquals("再看一个获得金币", sign.text(R.id.video_reward_tv))
        // The second tap shows the backend's refusal in the dialog.
        assertEquals("今天已经签到过了，明天再来吧", dialogText(R.id.not_time_title))
        assertEquals(100, runBlocking { api.getCoinInfo(androidId, app.OAID, "CU080", AdConfig.PRODUCT_ID, 1) }.data.info.total_coin_num)
    }

    /** The 300-coin sign reward shows the sign dialog with the days in a row, and only once a day. */
    @Test
    fun signRewardDialogOncePerDay() {
        boot()
        // Signs in at the backend first, so the dialog has a count of days in a row to show.
        runBlocking { api.reportSignInCoin(0, AdConfig.PRODUCT_ID, androidId, app.OAID, _app = "CU080", versionCode = 1) }
        val screen = start(WifiTaskActivity::class.java).get()
        screen.reportCoin(type = "sign_300")
        idle()
        assertEquals("已连续签到1天", dialogText(R.id.sign_dialog_title))
        assertEquals("连续签到7天，最高可得300金币", dialogText(R.id.sign_dialog_subtitle))
        // A second sign_300 on the same day shows the refusal instead of the sign dialog.
        screen.reportCoin(type = "sign_300")
        idle()
        assertEquals("今天已经领取过了，明天再来吧", dialogText(R.id.not_time_title))
    }

    /** Job 18: the task center shows the totals, the task guide, the tasks after the freshman entry. */
    @Test
    fun taskCenter() {
        boot()
        // 5 videos give 500 coins: 0.05 in the guide tip and 5% of the first task's 10000-coin
        // goal.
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
        // Clears the splash intent so that nextStarted() below sees only what the first task's
        // button starts.
        shadowOf(app).clearNextStartedActivities()
        first.findViewById<View>(R.id.b).performClick()
        idle()
        assertEquals(RedpackActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** Below the first task's goal the red packet shows the coins won, and its countdown plays the next video. */
    @Test
    fun redpackCountdownPlaysNextVideo() {
        boot()
        // One video gives 100 coins, which the red packet shows as 3% (100 of 3000, rounded down).
        val own = runBlocking { api.reportCoin(AdConfig.PRODUCT_ID, androidId, app.OAID, "watch_video", "CU080", 1) }.data
        val context = start(WifiTaskActivity::class.java).get()
        RedpackActivity.start(context, own, null)
        val redpack = start(RedpackActivity::class.java, nextStarted()!!).get()
        idle()
        assertEquals("恭喜获得100金币", redpack.text(R.id.redpack_coin_des))
        assertEquals("3%", redpack.text(R.id.task_speed))
        assertEquals("\u7ee7\u7eed\u53bb\u8d5a\u94b1(4s)", redpack.text(R.id.redpack_get_money))
        // After 5000 ms the countdown has played the next video and finished the red packet; the
        // new one carries 200 coins.
        idle(5000)
        assertTrue(redpack.isFinishing)
        assertEquals(200, (nextStarted()!!.getSerializableExtra("own_coin") as OwnCoin).total_coin_num)
        // isFinish = false makes the red packet show its failure text.
        RedpackActivity.start(context, own, null, isFinish = false)
        val failed = start(RedpackActivity::class.java, nextStarted()!!).get()
        idle()
        assertEquals("金币领取失败，请稍后再试", failed.text(R.id.redpack_coin_des))
    }

    /** Without an ad the reward button pays nothing: online it says the video failed, offline it asks to retry. */
    @Test
    fun noVideoPaysNothing() {
        // With ads off no video can play, so the button shows the failure dialog and pays nothing.
        boot(ads = false)
        val screen = start(WifiTaskActivity::class.java).get()
        screen.findViewById<View>(R.id.task_wifi_button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && "视频加载失败，请稍后再试" in texts(dialog.window!!.decorView))
        // Offline, the same button shows a toast and starts nothing, and the server still holds 0
        // coins.
        TestSupport.connect(null, mobile = false)
        screen.findViewById<View>(R.id.task_wifi_button).performClick()
        idle()
        assertEquals("抱歉当前网络不通畅，请稍后重试！", ShadowToast.getTextOfLatestToast())
        assertEquals(null, nextStarted())
        assertEquals(0, runBlocking { api.getCoinInfo(androidId, app.OAID, "CU080", AdConfig.PRODUCT_ID, 1) }.data.info.total_coin_num)
    }

    /** The backend's sign-in pays once a day and counts days in a row; coins and withdraw progress follow the totals. */
    @Test
    fun backendSignInAndTotals() = runBlocking {
        boot()
        // Offsets every 15 minutes from -12:00 to +14:00, keeping those whose local time is
        // between 00:01 and 23:58, so no date changes while the test runs. For example, at 10:00
        // UTC, -12:00 reads 22:00 of the day before, and the first zone on the next date is -09:45
        // at 00:15, since -10:00 reads 00:00 and is dropped.
        val zones = (-48..56).map { ZoneOffset.ofTotalSeconds(it * 900) }
            .filter { LocalTime.now(it) in LocalTime.of(0, 1)..LocalTime.of(23, 58) }
        val tomorrow = zones.first { LocalDate.now(it) == LocalDate.now(zones[0]).plusDays(1) }
        val saved = TimeZone.getDefault()
        val sign = suspend { api.reportSignInCoin(1, AdConfig.PRODUCT_ID, androidId, app.OAID, _app = "CU080", versionCode = 1) }
        try {
            // The zone is switched to move the sign-in to a day and then to the next day, without
            // waiting for real time to pass.
            TimeZone.setDefault(TimeZone.getTimeZone(zones[0]))
            val first = sign()
            assertEquals(listOf(0, 1, 200), listOf(first.code, first.data.count, first.data.coin_num))
            val again = sign()
            assertTrue(again.code != 0)
            assertEquals("今天已经签到过了，明天再来吧", again.msg)
            assertEquals(200, again.data.total_coin_num)
            TimeZone.setDefault(TimeZone.getTimeZone(tomorrow))
            val before = api.getSignInInfo(AdConfig.PRODUCT_ID, androidId, app.OAID).data
            assertEquals(listOf(1, 0), listOf(before.info.count, before.is_sign()))
            // The next day continues the run, so the count becomes 2 and pays another 200.
            assertEquals(2, sign().data.count)
            val after = api.getSignInInfo(AdConfig.PRODUCT_ID, androidId, app.OAID).data
            assertEquals(listOf(2, 1), listOf(after.info.count, after.is_sign()))
        } finally {
            TimeZone.setDefault(saved)
        }
        // The "lottery" type is refused and adds no coins.
        assertTrue(api.reportCoin(AdConfig.PRODUCT_ID, androidId, app.OAID, "lottery", "CU080", 1).code != 0)
        // Two sign-ins of 200 plus 46 videos of 100 make 5000 coins, that is 0.5.
        earn(46)
        val coins = api.getCoinInfo(androidId, app.OAID, "CU080", AdConfig.PRODUCT_ID, 1).data.info
        assertEquals(5000, coins.total_coin_num)
        assertEquals(0.5f, coins.total_money)
        val withdraw = api.getWithdrawInfo(androidId, app.OAID, "CU080", AdConfig.PRODUCT_ID, 1).data
        assertEquals(0.5f, withdraw.now_money)
        // Withdraw progress per entry: the first goal is more than met at 100%, and 0.5 of the 1.0
        // entry gives 50%.
        assertEquals(listOf(100, 50, 10, 2), withdraw.list.map { it.speed })
        assertEquals(listOf(1, 0, 0, 0), withdraw.list.map { it.state })
    }

    /** A later calendar day counts as the next day, whatever the hours between. */
    @Test
    fun nextDayIsACalendarDay() {
        val saved = TimeZone.getDefault()
        // Chooses the offset that puts local time at the current UTC hour's noon; at 15:20 UTC,
        // for example, the offset is -3 and local time is 12:20, so the checks below are far from
        // midnight.
        val noon = ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)
        TimeZone.setDefault(TimeZone.getTimeZone(noon))
        try {
            val midnight = LocalDate.now(noon).atStartOfDay(noon)
            val next = { t: ZonedDateTime -> DateUtil.isNextDayOrLater(Calendar.getInstance(), t.toInstant().toEpochMilli()) }
            // One minute before today's midnight is yesterday, so it counts as the next day even
            // though only a minute has passed.
            assertTrue(next(midnight.minusMinutes(1)))
            // The last day of the previous year checks that the year boundary is crossed
            // correctly.
            assertTrue(next(midnight.withDayOfYear(1).minusDays(1)))
            // Today's midnight, now and tomorrow's midnight are not earlier calendar days, so none
            // of them count.
            assertFalse(next(midnight))
            assertFalse(next(ZonedDateTime.now(noon)))
            assertFalse(next(midnight.plusDays(1)))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
