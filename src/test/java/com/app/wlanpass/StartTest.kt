/*
 * Tests the app's entry path: the first-run agreement on the splash, the splash's timed jump to
 * its next screen, and the deeplink activity that forwards to the splash or opens a screen itself.
 * Each test gets a fresh replacement server in start. reset stops it and clears the system
 * properties set by TestSupport and the ads switch, so no test sees another's settings. Results
 * are read from the server's reports, the agreement flag in the permission_lib preferences and the
 * queue of activities the app started.
 */
package com.app.wlanpass

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.app.wlanpass.activity.AboutActivity
import com.app.wlanpass.activity.DeeplinkActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.SplashActivity
import com.app.wlanpass.activity.SplashNetSpeedActivity
import com.app.wlanpass.service.MainService
import com.app.wlanpass.utils.AppInitializer
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SPHelper
import com.smilingwifi.android.R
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
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import servers.ReplacementServer

/** First start, the splash and the deeplink entry. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = TestSupport.app
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = TestSupport.server()
    }

    @After
    fun reset() {
        server.stop()
        listOf("wlanpass.ads", "wlanpass.api", "wlanpass.speedtest", "wlanpass.ping").forEach { System.clearProperty(it) }
    }

    /**
     * Polls through TestSupport.waitFor until the server holds a report on that path whose act
     * field matches, then answers its fields; otherwise it fails with a timeout after ten seconds.
     */
    private fun report(path: String, act: String): Map<String, String> =
        TestSupport.waitFor { server.reports().firstOrNull { it.path == path && it.fields["act"] == act }?.fields }

    /**
     * Takes the next started intent off the queue, so each call sees a later one.
     */
    private fun next(): String? = TestSupport.nextStarted()?.component?.className

    private fun agreed() = app.getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("permission_agree", false)

    /** Job 1: the agreement dialog; OK stores it, initialises the SDKs (MainService) and reports "agree". */
    @Test
    fun firstStartAgreementInitialisesTheSdks() {
        TestSupport.start(SplashActivity::class.java)
        // The dialog shows because this test never called agree, and no service is started before
        // it is accepted.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("用户协议和隐私政策", shadowOf(dialog).title)
        assertNull(shadowOf(app).nextStartedService)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Running the posts the click queued lets the stored flag and the service start be checked
        // right after.
        TestSupport.idle()
        assertTrue(agreed())
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The report arrives from a background thread, so report polls for it; its oaid must equal
        // the one the app instance holds.
        assertEquals(WifiApp.getInstance().OAID, report("/ad_platform/client_report.php", "agree")["oaid"])
        // another process of the app keeps its WebView data apart
        ShadowApplication.setProcessName("${app.packageName}:push")
        AppInitializer.initIfAgreed(app)
        // WebViewFactory's hidden getDataDirectorySuffix shows the suffix initIfAgreed set, here
        // the whole process name.
        assertEquals("${app.packageName}:push", Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getDataDirectorySuffix").apply { isAccessible = true }.invoke(null))
    }

    /** Refusing stores nothing, initialises nothing and the splash goes nowhere. */
    @Test
    fun refusingTheAgreementStartsNothing() {
        TestSupport.start(SplashActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Six seconds is longer than every splash delay the other tests wait for, so a null next
        // screen means none was started at all.
        TestSupport.idle(6000)
        assertFalse(agreed())
        assertNull(shadowOf(app).nextStartedService)
        assertNull(next())
    }

    /** Job 2: progress, the activation report on the splash ad, then the first-run speed-up screen. */
    @Test
    fun splashWithAdsReportsActivationAndGoesToTheNetSpeedScreen() {
        TestSupport.ads(true)
        TestSupport.boot()
        val splash = TestSupport.start(SplashActivity::class.java).get()
        // By three seconds the progress text has reached its half-way value and the activation
        // report has been sent.
        TestSupport.idle(3000)
        assertEquals("加载中50%", splash.findViewById<TextView>(R.id.load_percent).text.toString())
        val fields = report("/ad_platform/ad_client_report.php", "active")
        assertEquals(WifiApp.getInstance().OAID, fields["oaid"])
        assertEquals("10080", fields["product"])
        // Two more seconds, five in all, and the splash moves on; the guide is not finished, so it
        // goes to SplashNetSpeedActivity.
        TestSupport.idle(2000)
        assertEquals(SplashNetSpeedActivity::class.java.name, next())
    }

    /** Without ads the splash jumps to MainActivity after 2 s; with ads and a finished guide also to MainActivity; a `target` extra wins. */
    @Test
    fun splashJumpsToMainOrToItsTarget() {
        TestSupport.boot()
        TestSupport.start(SplashActivity::class.java)
        // 1900 ms is short of the 2 s jump and another 200 ms passes it, so the two checks pin the
        // delay between them.
        TestSupport.idle(1900)
        assertNull(next())
        TestSupport.idle(200)
        assertEquals(MainActivity::class.java.name, next())

        // The target extra names the screen to open, and from is passed on unchanged to it.
        val target = Intent(app, SplashActivity::class.java).putExtra("target", AboutActivity::class.java.name).putExtra("from", "push")
        TestSupport.start(SplashActivity::class.java, target)
        TestSupport.idle(2100)
        val intent = TestSupport.nextStarted()!!
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        assertEquals("push", intent.getStringExtra("from"))
        // A target that is not an activity, here the application class, is ignored and the splash
        // falls back to MainActivity.
        TestSupport.start(SplashActivity::class.java, Intent(target).putExtra("target", WifiApp::class.java.name))
        TestSupport.idle(2100)
        assertEquals(MainActivity::class.java.name, next())

        TestSupport.ads(true)
        // FIRST_COMPLETE's ordinal, 2, is the smallest index at which the first guide counts as
        // done.
        SPHelper.putGuideIndex(GuideUtils.GUIDE.FIRST_COMPLETE.ordinal)
        TestSupport.start(SplashActivity::class.java)
        // With ads on, the jump waits longer than the 2 s of the no-ads path; 5100 ms of looper
        // time reaches it.
        TestSupport.idle(5100)
        assertEquals(MainActivity::class.java.name, next())
    }

    /** Job 3: a deeplink hands its query parameters to the splash, or opens the target directly. */
    @Test
    fun deeplinkHandsItsParametersOnOrGoesStraightToTheTarget() {
        val about = AboutActivity::class.java.name
        TestSupport.start(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("wlanpass://open?target=$about&from=push")))
        // Without isDirectToTarget the deeplink only starts the splash, with the query parameters
        // copied into extras.
        val intent = TestSupport.nextStarted()!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(about, intent.getStringExtra("target"))
        assertEquals("push", intent.getStringExtra("from"))

        TestSupport.start(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("wlanpass://open?target=$about&isDirectToTarget=true")))
        assertEquals(about, next())
        // a target that is not one of the app's screens goes through the splash
        TestSupport.start(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("wlanpass://open?target=${WifiApp::class.java.name}&isDirectToTarget=true")))
        assertEquals(SplashActivity::class.java.name, next())
    }
}
