/*
 * Checks the form fields that the app's reporting calls send to the ReplacementServer, read back
 * through server.reports(). start() stores one known ANDROID_ID in both Secure and System settings
 * before boot(), so aid matches whichever store the app reads and can stand in the expected maps.
 * adsOn() switches ads on, syncs the limits and idles. report() waits for the first report with a
 * given path and, optionally, a given act.
 */
package com.app.wlanpass

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.view.View
import com.app.wlanpass.activity.CheckResultActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.SplashNetSpeedFinishActivity
import com.app.wlanpass.fragment.MineFragment
import com.lib.wifimanager.Wifi
import com.sant.libs.Libs
import com.smilingwifi.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.ReplacementServer

/** What the app's own code reports to the ad platform server (the replacement on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class ReportServerTest {
    private val app get() = TestSupport.app
    private lateinit var server: ReplacementServer
    private val aid get() = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)

    @Before
    fun start() {
        server = TestSupport.server()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // a device answers ANDROID_ID through Settings.System too (moved to Secure); Robolectric's settings don't
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        TestSupport.boot()
    }

    @After
    fun reset() {
        server.stop()
        listOf("wlanpass.ads", "wlanpass.api", "wlanpass.speedtest", "wlanpass.ping").forEach { System.clearProperty(it) }
    }

    private fun adsOn() {
        TestSupport.ads(true)
        Libs.obtain(app).doSyncLimitsWithParam(null)
        TestSupport.idle()
    }

    /**
     * waitFor returns once the lambda gives a non-null value; a null act matches a report with any
     * act.
     */
    private fun report(path: String, act: String? = null): Map<String, String> = TestSupport.waitFor {
        server.reports().firstOrNull { it.path == path && (act == null || it.fields["act"] == act) }?.fields
    }

    @Test
    fun rewardVideoReportsTheAdEventWithItsFields() {
        adsOn()
        val page = TestSupport.start(CheckResultActivity::class.java, Intent(app, CheckResultActivity::class.java).putExtra("wifi_key", Wifi("Home"))).get()
        val oaid = WifiApp.getInstance().OAID
        // The OAID must be present first, so the expected map holds a real value.
        assertTrue(oaid.isNotEmpty())
        page.findViewById<View>(R.id.video_reward_btn).performClick()
        val fields = report("/ad_platform/ad_client_report.php", "urge_video")
        // imei is sent as an empty string; ecpm is Libs.ECPM, and brand and model come from Build.
        assertEquals(mapOf("imei" to "", "oaid" to oaid, "aid" to aid, "act" to "urge_video", "product" to "10080",
            "ecpm" to Libs.ECPM, "brnd" to Build.BRAND, "mdl" to Build.MODEL, "cp" to "CU080"), fields)
        // without an OAID yet, the report waits for it and stores it
        WifiApp.getInstance().OAID = ""
        page.findViewById<View>(R.id.video_reward_btn).performClick()
        // Waits until a second urge_video report exists; it carries the same fields as the first,
        // and the emptied OAID has been stored again.
        val again = TestSupport.waitFor { server.reports().filter { it.fields["act"] == "urge_video" }.takeIf { it.size == 2 } }
        assertEquals(fields, again[1].fields)
        assertEquals(oaid, WifiApp.getInstance().OAID)
    }

    @Test
    fun userActionIsReportedWithOaidAidActAndProduct() {
        // Pressing back on this page starts MainActivity and sends a user-action report with act
        // "speednet".
        val page = TestSupport.start(SplashNetSpeedFinishActivity::class.java, Intent(app, SplashNetSpeedFinishActivity::class.java).putExtra("num", 0)).get()
        page.onBackPressed()
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        val fields = report("/ad_platform/client_report.php")
        assertEquals(mapOf("oaid" to WifiApp.getInstance().OAID, "aid" to aid, "act" to "speednet", "product" to "10080", "cp" to "CU080"), fields)
    }

    @Test
    fun wechatLoginOnTheProfileTabLogsInAtTheServer() {
        adsOn()
        // Installing this package makes the avatar click log in, instead of showing the toast that
        // ProfileTest checks.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val main = TestSupport.start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("current_index", "4")).get()
        TestSupport.idle(100)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.avatar).performClick()
        val fields = report("/sign/login.php")
        // openid is the ANDROID_ID, and product here is Build.PRODUCT, not "10080" as in the other
        // reports.
        assertEquals(mapOf("aid" to aid, "openid" to aid, "product" to Build.PRODUCT), fields)
        assertEquals(aid, mine.userEntity!!.openid)
    }
}
