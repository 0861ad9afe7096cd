/*
 * Opens MainActivity on a given tab, with ads on and the replacement server running, and follows
 * each started intent into the next activity to check the profile tab's items and the news tab.
 * main() passes the tab as a String extra, keeps the red packet dialog away and idles 100 ms so
 * the tab's fragment is shown. follow() takes the next started intent, asserts its class and
 * starts that activity from it, so the steps chain in the order they were clicked.
 */
package com.app.wlanpass

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.app.wlanpass.TestSupport.app
import com.app.wlanpass.TestSupport.idle
import com.app.wlanpass.TestSupport.nextStarted
import com.app.wlanpass.TestSupport.start
import com.app.wlanpass.activity.AboutActivity
import com.app.wlanpass.activity.FeedBackActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.SettingActivity
import com.app.wlanpass.fragment.NewsFragment
import com.google.android.material.tabs.TabLayout
import com.smilingwifi.android.R
import com.yzytmac.permissionlib.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: ReplacementServer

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

    private fun main(tab: Int): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("current_index", tab.toString()).putExtra("show_redpack", "false")
        return start(MainActivity::class.java, intent).get().also { idle(100) }
    }

    private fun <A : Activity> follow(cls: Class<A>): A {
        val next = nextStarted()!!
        assertEquals(cls.name, next.component!!.className)
        return start(cls, next).get()
    }

    /** Job 21: install days, about with its two pages, settings to feedback, WeChat login without WeChat. */
    @Test
    fun profileTab() {
        // Index 4 is the profile tab among the five tabs shown with ads on.
        val main = main(4)
        // A fresh install counts as its first day.
        assertEquals("已为您守护1天", main.findViewById<TextView>(R.id.install_days).text)
        // The login package is not installed here, so the avatar only shows a toast.
        main.findViewById<View>(R.id.avatar).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.mine_fragment_item_about).performClick()
        val about = follow(AboutActivity::class.java)
        assertEquals("当前版本：V1.0", about.findViewById<TextView>(R.id.activity_about_app_version).text)
        // Each item opens WebActivity, which loads its page from the app's assets.
        for ((item, page) in listOf(R.id.service_agreement to "service.html", R.id.privacy_policy to "privacy.html")) {
            about.findViewById<View>(item).performClick()
            val web = follow(WebActivity::class.java)
            // The WebView is the first child of the content view; Robolectric's shadow records the
            // last URL it loaded.
            assertEquals("file:///android_asset/$page", shadowOf(web.window.decorView.findViewById<View>(android.R.id.content)
                .let { (it as android.view.ViewGroup).getChildAt(0) as WebView }).lastLoadedUrl)
        }
        main.findViewById<View>(R.id.mine_fragment_item_setting).performClick()
        follow(SettingActivity::class.java).findViewById<View>(R.id.feed_back).performClick()
        val feedback = follow(FeedBackActivity::class.java)
        val submit = feedback.findViewById<View>(R.id.activity_feedback_submit)
        // With only the input filled, the submit is refused and the page stays open; with the
        // contact filled as well, it succeeds and finishes.
        feedback.findViewById<EditText>(R.id.activity_feedback_input).setText("连不上网")
        submit.performClick()
        idle(1000)
        assertEquals("反馈内容不能为空！", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<EditText>(R.id.activity_feedback_contact).setText("13800000000")
        submit.performClick()
        idle(1000)
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    /** Job 22: the news tab is the third of five tabs and shows its page. */
    @Test
    fun newsTab() {
        // Index 2 opens on the news tab, the third of the five.
        val main = main(2)
        val tab = main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!
        assertTrue(tab.isSelected)
        assertEquals("看资讯", tab.customView!!.findViewById<TextView>(com.yzytmac.R.id.title).text)
        // Exactly one NewsFragment must exist, and it must be resumed and shown.
        val news = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        assertTrue(news.isResumed && news.requireView().isShown)
    }
}
