/*
 * Drives MainActivity under Robolectric against a ReplacementServer that each test starts. It
 * checks which tabs appear with and without ads, how back and the exit dialog lead through the
 * splash screens to ByeActivity, how the red packet's activity result is handled, and how the two
 * guide stages move the stored guide index. Every launch goes through main(), which records its
 * controller so reset() can destroy it. The guide index in SPHelper is stored before a launch,
 * because the stored value decides which guide, if any, MainActivity shows when it opens.
 */
package com.app.wlanpass

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.adapter.WifiAdapter
import com.app.wlanpass.cleanui.ByeActivity
import com.app.wlanpass.cleanui.ExitActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.cleanui.MiddleSplashActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.redpack.RedpackActivity
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SPHelper
import com.google.android.material.tabs.TabLayout
import com.sant.libs.Libs
import com.smilingwifi.android.R
import com.yzytmac.http.HttpUtils
import com.yzytmac.commonlib.VersionUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import servers.ReplacementServer

/** MainActivity: its tabs, leaving it, the red packet with its ad splash, and the guides on the Wi-Fi tab. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val app get() = TestSupport.app
    private lateinit var server: ReplacementServer
    /**
     * Holds every controller created in a test, including the one added by hand for the recreate
     * check, so reset() can take each through pause, stop and destroy.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun start() {
        server = TestSupport.server()
        // GuideUtils keeps its current step in memory: start each test as a new process does
        GuideUtils::class.java.declaredFields.filter { it.name.endsWith("GuideShowing") || it.name in setOf("currentGuide", "guideView") }
            .forEach { it.isAccessible = true; it.set(null, if (it.type == Boolean::class.javaPrimitiveType) false else null) }
    }

    @After
    fun reset() {
        // closed as the system would, so no MainActivity of this test keeps observing EventBus.exitEvent
        mains.forEach { it.pause().stop().destroy() }
        server.stop()
        // Clears these system properties so the next test starts without them.
        listOf("wlanpass.ads", "wlanpass.api", "wlanpass.speedtest", "wlanpass.ping").forEach { System.clearProperty(it) }
    }

    /**
     * Extras are put as Strings, so main("current_index" to "1") passes "1" and not the Int 1; the
     * controller is recorded before get() hands back the activity.
     */
    private fun main(vararg extras: Pair<String, String>): MainActivity =
        TestSupport.start(MainActivity::class.java, Intent(app, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).also { mains.add(it) }.get()

    private fun tabs(main: MainActivity) = main.findViewById<TabLayout>(R.id.tab_layout)

    /**
     * Reads each tab's title from its custom view, using the title id from the com.yzytmac R
     * class; a tab without a custom view fails the test with a NullPointerException.
     */
    private fun titles(main: MainActivity) = tabs(main).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(com.yzytmac.R.id.title).text.toString() }
    }

    /**
     * Depth-first search from the decor view that counts only views whose isShown is true, so
     * matching text inside a hidden parent does not count; the text must match in full.
     */
    private fun shows(activity: Activity, text: String): Boolean {
        fun find(view: View): Boolean = view.isShown && (view is TextView && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    /**
     * Returns the class name of the next started intent, or null when none is waiting.
     */
    private fun next(): String? = TestSupport.nextStarted()?.component?.className

    /** Job 4: three tabs without ads, the five of R.array.tabs with ads; current_index selects one; with a guide done ads start on tab 1. */
    @Test
    fun tabsFollowTheAdsSwitchAndCurrentIndex() {
        TestSupport.boot()
        // A finished guide index keeps the guide from starting on launch, so the tab checks see
        // only the tabs.
        SPHelper.putGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
        val plain = main("current_index" to "1")
        // With ads off, only the three titles here are built.
        assertEquals(listOf("WiFi", "清理", "我的"), titles(plain))
        assertEquals(1, tabs(plain).selectedTabPosition)

        TestSupport.ads(true)
        // Ads are switched on and the limits synced before the next launch; the first activity is
        // not checked again after this.
        Libs.obtain(app).doSyncLimitsWithParam(null)
        // show_redpack "false" keeps the red packet dialog from opening; without it, main() shows
        // that dialog, as the red packet test checks.
        val withAds = main("current_index" to "2", "show_redpack" to "false")
        assertEquals(app.resources.getStringArray(R.array.tabs).toList(), titles(withAds))
        assertEquals(2, tabs(withAds).selectedTabPosition)
        // Without current_index, and with ads on and the guide done, position 1 is selected.
        assertEquals(1, tabs(main("show_redpack" to "false")).selectedTabPosition)

        // recreated, it shows the coins in the fragments that its pager restored
        val recreated = TestSupport.start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("current_index", "0").putExtra("show_redpack", "false")).also { mains.add(it) }
        // Destroys and rebuilds the activity through the controller, so the pager's fragments come
        // back from saved state instead of being created fresh.
        recreated.recreate()
        TestSupport.idle(100)
        // Fetches the coin info from the replacement server with the arguments the app uses, so
        // the expected text is built from the same totals the screen shows.
        val info = runBlocking { HttpUtils.getApiService().getCoinInfo(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), WifiApp.getInstance().OAID, "CU080", "10080", VersionUtil.getVersionCode(app)) }.data.info
        assertTrue(shows(recreated.get(), app.getString(R.string.my_cash_coin, info.total_money, info.total_coin_num)))
    }

    /** Job 4 and 23: back opens the exit dialog; leaving goes through MiddleSplashActivity to ByeActivity, which closes MainActivity. */
    @Test
    fun backLeavesThroughTheExitDialogAndBye() {
        TestSupport.ads(true)
        TestSupport.boot()
        SPHelper.putGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
        val main = main("show_redpack" to "false")
        // The first back press shows the exit dialog and starts nothing yet.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("残忍退出", dialog.findViewById<TextView>(R.id.exit_button).text.toString())
        dialog.findViewById<View>(R.id.exit_button).performClick()
        assertFalse(dialog.isShowing)
        val middle = TestSupport.nextStarted()!!
        assertEquals(MiddleSplashActivity::class.java.name, middle.component!!.className)
        // MiddleSplashActivity is started with the exact intent MainActivity asked for, so it gets
        // the same extras.
        TestSupport.start(MiddleSplashActivity::class.java, middle)
        // 4000 ms of clock time lets the splash run out and start ByeActivity.
        TestSupport.idle(4000)
        val bye = TestSupport.nextStarted()!!
        assertEquals(ByeActivity::class.java.name, bye.component!!.className)
        TestSupport.start(ByeActivity::class.java, bye)
        // Right after ByeActivity starts MainActivity is still open; it is finishing only after
        // another 1000 ms, so the close comes with a delay.
        assertFalse(main.isFinishing)
        TestSupport.idle(1000)
        assertTrue(main.isFinishing)
    }

    /** Job 23: ExitActivity's ad splash goes on to ByeActivity. */
    @Test
    fun exitSplashGoesToBye() {
        TestSupport.ads(true)
        TestSupport.boot()
        TestSupport.start(ExitActivity::class.java)
        // 5000 ms lets the exit splash run to its end.
        TestSupport.idle(5000)
        assertEquals(ByeActivity::class.java.name, next())
    }

    /** Job 4 and 23: the withdraw info's red packet leads to FinishSplashActivity (2222); its ecpm result pays only when non-zero. */
    @Test
    fun redPacketLeadsToTheAdSplashAndItsEcpmResult() {
        TestSupport.ads(true)
        TestSupport.boot()
        val main = main()
        // Reads the withdraw info from the server, so the dialog's amount is checked against the
        // same now_money.
        val info = runBlocking { HttpUtils.getApiService().getWithdrawInfo(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), WifiApp.getInstance().OAID, "CU080", "10080", VersionUtil.getVersionCode(app)) }.data
        // With show_redpack left out, launching MainActivity is enough to show this dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(info.now_money.toString(), dialog.findViewById<TextView>(R.id.redpack_money).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.fresh_man_layout).visibility)
        dialog.findViewById<View>(R.id.redpack_button).performClick()
        assertFalse(dialog.isShowing)
        // The button starts FinishSplashActivity for a result with request code 2222, which
        // receiveResult below answers.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(2222, request.requestCode)
        assertEquals(FinishSplashActivity::class.java.name, request.intent.component!!.className)

        val splash = TestSupport.start(FinishSplashActivity::class.java, request.intent).get()
        TestSupport.idle(4000)
        assertTrue(splash.isFinishing)
        // After 4000 ms the splash has finished with RESULT_OK and put Libs.ECPM in its "ecpm"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
        assertEquals(Libs.ECPM, shadowOf(splash).resultIntent.getStringExtra("ecpm"))
        // Takes whatever the splash itself started, so the later next() checks see only what
        // MainActivity starts.
        TestSupport.nextStarted()
        // Feeding the splash's own result back starts nothing, while the hand-made "12.5" result
        // below opens RedpackActivity.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(splash).resultIntent)
        TestSupport.idle()
        assertNull(next())
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("ecpm", "12.5"))
        TestSupport.idle()
        assertEquals(RedpackActivity::class.java.name, next())
    }

    /** Job 26: the second stage starts on the Wi-Fi header; back completes it, and the next back leaves (no ads: straight to ByeActivity). */
    @Test
    fun secondStageGuideAndBackCompletingIt() {
        TestSupport.boot()
        // No guide index is stored here, so a fresh launch shows the second-stage speed tip and
        // stores SPEED.
        val main = main()
        TestSupport.idle()
        val tip = app.getString(R.string.speed_cover_tip)
        assertTrue(shows(main, tip))
        assertEquals(GuideUtils.GUIDE.SPEED.ordinal, SPHelper.getGuideIndex())
        // The first back press only closes the guide and stores SECOND_COMPLETE; it starts no
        // activity and does not open the exit dialog.
        main.onBackPressed()
        assertFalse(shows(main, tip))
        assertEquals(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal, SPHelper.getGuideIndex())
        assertNull(next())
        main.onBackPressed()
        // Ads are off in this test, so the second back press goes straight to ByeActivity.
        assertEquals(ByeActivity::class.java.name, next())
    }

    /** Job 26: the first stage runs optimize, then check-net (each tip's button clicks its target), then stores FIRST_COMPLETE. */
    @Test
    fun firstStageGuideStepsInOrder() {
        TestSupport.boot()
        // SECOND_COMPLETE keeps launch from showing any guide, so the first stage can be started
        // by hand on a quiet screen.
        SPHelper.putGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
        val main = main()
        TestSupport.idle()
        val list = main.findViewById<RecyclerView>(R.id.wifi_list)
        // The Wi-Fi list's item at position 0 is the header, whose binding holds the views the
        // first-stage guide points at.
        val header = (list.findViewHolderForAdapterPosition(0) as WifiAdapter.HeadViewHolder).dataBinding as LayoutWifiTopBinding
        // -1 resets the stored index before the guide is called directly, so showFirstStageGuide
        // starts from its first step.
        SPHelper.putGuideIndex(-1)
        GuideUtils.showFirstStageGuide(main, header)
        assertTrue(shows(main, app.getString(R.string.mobile_net_optimize)))
        assertEquals(GuideUtils.GUIDE.OPTIMIZE.ordinal, SPHelper.getGuideIndex())
        main.window.decorView.findViewById<View>(R.id.guide_tip_button).performClick()
        assertFalse(shows(main, app.getString(R.string.mobile_net_optimize)))
        // The check-net tip appears only after a short delay, so 200 ms pass before it is checked.
        TestSupport.idle(200)
        assertTrue(shows(main, app.getString(R.string.click_check_net_now)))
        assertEquals(GuideUtils.GUIDE.CHECK_NET.ordinal, SPHelper.getGuideIndex())
        // Takes every intent started so far, so the next() after the click sees only the one the
        // click starts.
        while (TestSupport.nextStarted() != null) Unit
        main.window.decorView.findViewById<View>(R.id.guide_tip_button).performClick()
        assertEquals(NetworkSpeedActivity::class.java.name, next())
        assertEquals(GuideUtils.GUIDE.FIRST_COMPLETE.ordinal, SPHelper.getGuideIndex())
        // With FIRST_COMPLETE stored, a second call shows no tip.
        GuideUtils.showFirstStageGuide(main, header)
        assertFalse(shows(main, app.getString(R.string.mobile_net_optimize)))
    }
}
