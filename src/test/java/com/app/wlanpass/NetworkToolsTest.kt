/*
 * Starts each tool of the Wi-Fi header with the extras it reads (a Wifi under "wifi_key", or a
 * name), runs Robolectric's clock past its animation, then checks the text shown and the activity
 * started next. boot() runs before every test. server is nullable because only the speed tests
 * start a ReplacementServer. reset() stops the server when there is one and clears the system
 * properties that steer the subnet scan, the API, the speed test and ping. speedTest() is the path
 * both speed tests share.
 */
package com.app.wlanpass

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.activity.CheckProtectActivity
import com.app.wlanpass.activity.CheckResultActivity
import com.app.wlanpass.activity.CheckSignalActivity
import com.app.wlanpass.activity.DevicesActivity
import com.app.wlanpass.activity.FindDevicesActivity
import com.app.wlanpass.activity.SplashNetSpeedActivity
import com.app.wlanpass.activity.SplashNetSpeedFinishActivity
import com.app.wlanpass.activity.WifiSpeedUpActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.lib.wifimanager.Device
import com.lib.wifimanager.Wifi
import com.smilingwifi.android.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.ReplacementServer
import java.io.File

/** The tools of the Wi-Fi header: signal and security checks, device scan, speed-up and the speed test. */
@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest {
    private val app get() = TestSupport.app
    private var server: ReplacementServer? = null

    @Before
    fun boot() = TestSupport.boot()

    @After
    fun reset() {
        server?.stop()
        listOf("wlanpass.scan.subnet", "wlanpass.api", "wlanpass.speedtest", "wlanpass.ping").forEach { System.clearProperty(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Takes the next started intent, asserts its target class, and returns it so it can be passed
     * on to TestSupport.start.
     */
    private fun started(cls: Class<*>): Intent = TestSupport.nextStarted()!!.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Level 80 is the value the signal check's sweep ends on as "80%".
     */
    private fun home() = Wifi("Home", Wifi.WPA, 80, true, true)

    @Test
    fun signalCheckSweepsToTheNetworksLevel() {
        val page = TestSupport.start(CheckSignalActivity::class.java, Intent(app, CheckSignalActivity::class.java).putExtra("wifi_key", home())).get()
        assertEquals("Home", page.window.decorView.text(R.id.wifi_name))
        // 6500 ms lets the sweep run to the network's level.
        TestSupport.idle(6500)
        assertEquals("80%", page.window.decorView.text(R.id.process_text))
    }

    @Test
    fun securityCheckRunsSixStepsThenOpensItsResult() {
        val check = TestSupport.start(CheckProtectActivity::class.java, Intent(app, CheckProtectActivity::class.java).putExtra("wifi_key", home())).get()
        // 9500 ms covers the six check steps, after which the check finishes itself and starts
        // CheckResultActivity.
        TestSupport.idle(9500)
        assertTrue(check.isFinishing)
        val result = TestSupport.start(CheckResultActivity::class.java, started(CheckResultActivity::class.java)).get()
        assertEquals("Home", result.findViewById<TextView>(R.id.icon).text.toString())
        assertEquals(View.INVISIBLE, result.findViewById<View>(R.id.video_reward_btn).visibility)
    }

    @Test
    fun deviceScanOnLoopbackHandsTheDevicesToTheList() {
        // Limits the scan to the 127.0.0 subnet, so only loopback addresses can answer.
        System.setProperty("wlanpass.scan.subnet", "127.0.0")
        val find = TestSupport.start(FindDevicesActivity::class.java, Intent(app, FindDevicesActivity::class.java).putExtra("wifi_name_key", "Home")).get()
        // The scan runs on real sockets, so the test waits, with a bound of 30, for the start of
        // DevicesActivity instead of advancing a fixed clock time.
        val intent = TestSupport.waitFor(30) { TestSupport.nextStarted() }
        assertEquals(DevicesActivity::class.java.name, intent.component!!.className)
        assertTrue(find.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val devices = intent.getSerializableExtra("devices_key") as ArrayList<Device>
        assertTrue(devices.any { it.ip == "127.0.0.1" } && devices.all { it.ip.startsWith("127.0.0.") })
        val list = TestSupport.start(DevicesActivity::class.java, intent).get()
        assertEquals("Home 已发现${devices.size}台设备", list.findViewById<TextView>(R.id.device_sum).text.toString())
        assertEquals(devices.size, list.findViewById<RecyclerView>(R.id.devices_ryc_view).adapter!!.itemCount)
    }

    @Test
    fun deviceScanWithoutASubnetFindsNothingAndStays() {
        // No connected Wi-Fi means no subnet to scan; the page shows zero devices and stays open.
        TestSupport.connect(null)
        val find = TestSupport.start(FindDevicesActivity::class.java, Intent(app, FindDevicesActivity::class.java).putExtra("wifi_name_key", "Home")).get()
        TestSupport.idle(100)
        assertEquals("Home 已发现0台设备", find.findViewById<TextView>(R.id.main_tv).text.toString())
        assertNull(TestSupport.nextStarted())
    }

    @Test
    fun speedUpRunsThreeStepsToItsFinishPage() {
        // Runs once with a name and once with null; null shows the mobile network labels instead
        // of the Wi-Fi ones.
        for (name in listOf("Home", null)) {
            val page = TestSupport.start(WifiSpeedUpActivity::class.java, Intent(app, WifiSpeedUpActivity::class.java).putExtra("wifi_key", name)).get()
            TestSupport.idle(100)
            val view = page.window.decorView
            assertEquals(name ?: "移动网络", view.text(R.id.wifi_name))
            assertEquals((if (name != null) "WiFi" else "移动") + "信号增强", view.findViewById<View>(R.id.speed_signal_enhance).text(R.id.wifi_status_maintitle))
            // 6000 ms take the three steps to the finish fragment of the navigation graph.
            TestSupport.idle(6000)
            val host = page.supportFragmentManager.findFragmentById(R.id.wifi_speed_up_container) as NavHostFragment
            assertEquals(R.id.wifi_speed_finish_fragment, host.navController.currentDestination!!.id)
            TestSupport.idle(100)
            val ratio = view.text(R.id.speed_finish_ratio)
            // The shown ratio is picked from 80 to 99 percent, and the hint repeats that same
            // text.
            assertTrue(ratio.removeSuffix("%").toInt() in 80..99)
            assertEquals("网络速度已提升${ratio}，快去体验吧", view.text(R.id.speed_finish_hint_ratio))
        }
    }

    @Test
    fun firstRunSpeedUpGoesOnToItsFinishPage() {
        val page = TestSupport.start(SplashNetSpeedActivity::class.java).get()
        TestSupport.idle(7000)
        // At 7000 ms nothing has been started yet; by 8300 ms the page is finishing with its
        // success text.
        assertNull(TestSupport.nextStarted())
        TestSupport.idle(1300)
        assertTrue(page.isFinishing)
        assertEquals("加速成功", page.findViewById<TextView>(R.id.speed_tips).text.toString())
        val finish = TestSupport.start(SplashNetSpeedFinishActivity::class.java, started(SplashNetSpeedFinishActivity::class.java)).get()
        assertEquals(View.GONE, finish.findViewById<View>(R.id.rect).visibility)
    }

    private fun speedTest(): View {
        TestSupport.connect("Home")
        val page = TestSupport.start(NetworkSpeedActivity::class.java).get()
        val view = page.window.decorView
        assertEquals("Home", view.text(R.id.network_speed_net_name))
        // Waits, with a bound of 60, until the scan state shows the completion text, then gives
        // 3000 ms more for the numbers to settle.
        TestSupport.waitFor(60) { view.text(R.id.network_speed_scan_state).takeIf { it == app.getString(R.string.speed_network_complete) } }
        TestSupport.idle(3000)
        return view
    }

    @Test
    fun speedTestMeasuresRealTransfersAndPing() {
        // 32 MiB, that is 33,554,432 bytes, which the server serves as the download and which the
        // upload must report back.
        val size = 32 * 1024 * 1024
        server = TestSupport.server(size)
        val view = speedTest()
        assertEquals(size.toLong(), File(app.filesDir, "random4000x4000.jpg").length())
        // The upload report's "bytes" field must equal the size downloaded, so the upload sent the
        // whole file.
        assertEquals(size.toString(), server!!.reports().single { it.path == "/speedtest/upload.php" }.fields["bytes"])
        // the fallbacks are 8..50 and 1..7 plus the screen's jitter of up to 9: computed loopback rates are higher
        assertTrue(view.text(R.id.network_speed_down).toInt() > 59)
        assertTrue(view.text(R.id.network_speed_upload).toInt() > 16)
        // The ping delay on loopback stays within -4..9, a range that allows for the screen's
        // jitter.
        assertTrue(view.text(R.id.network_speed_deffer).toInt() in -4..9)
    }

    @Test
    fun speedTestFallsBackWhenTheServerIsDownAndWaitsWithoutNetwork() {
        // Started then stopped at once, so requests to its port fail and the screen has to use its
        // fallback values.
        server = TestSupport.server().also { it.stop() }
        // a ping that prints no reply ends, and the delay keeps its "--"
        System.setProperty("wlanpass.ping", "255.255.255.255")
        val view = speedTest()
        assertEquals("--", view.text(R.id.network_speed_deffer))
        // Fallback plus jitter: 8..50 plus up to 9 gives 8..59 for download, and 1..7 plus up to 9
        // gives 1..16 for upload.
        assertTrue(view.text(R.id.network_speed_down).toInt() in 8..59)
        assertTrue(view.text(R.id.network_speed_upload).toInt() in 1..16)
        // With neither Wi-Fi nor mobile, a new speed test page shows the no-network text in both
        // fields instead of starting.
        TestSupport.connect(null, mobile = false)
        val none = TestSupport.start(NetworkSpeedActivity::class.java).get().window.decorView
        assertEquals(app.getString(R.string.no_network), none.text(R.id.network_speed_net_name))
        assertEquals(app.getString(R.string.no_network), none.text(R.id.network_speed_scan_state))
    }
}
