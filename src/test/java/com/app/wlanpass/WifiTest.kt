/*
 * Drives MainActivity's Wi-Fi list and the screens it opens, with scan results, saved
 * configurations and connection state set through Robolectric's Wi-Fi and connectivity shadows.
 * Each test boots the app, sets up a scan and a network, and lays the list out tall enough for
 * every row to bind. It then clicks a row's views and follows each started intent by starting that
 * activity itself. Started intents come off one queue in order, so each started check uses one up.
 * Connect results come from broadcasts and from advancing the looper past the connect screen's
 * delays.
 */
package com.app.wlanpass

import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.activity.HasShareResultActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.ShareProtocalActivity
import com.app.wlanpass.activity.WifiConnectActivity
import com.app.wlanpass.activity.WifiConnectResultActivity
import com.app.wlanpass.activity.WifiDetailActivity
import com.app.wlanpass.activity.WifiSpeedUpActivity
import com.app.wlanpass.adapter.WifiAdapter
import com.app.wlanpass.utils.NetworkHelper
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.Wifi
import com.smilingwifi.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Wi-Fi tab, connecting, the details and sharing a network. */
@RunWith(RobolectricTestRunner::class)
class WifiTest {
    private val app get() = TestSupport.app
    private val wifiManager get() = app.getSystemService(WifiManager::class.java)

    @Before
    fun boot() = TestSupport.boot()

    /**
     * Each network gets a BSSID ending in its index and a level 10 lower per position (-50, -60,
     * -70), so argument order is also signal order. Saved names are quoted, as WifiConfiguration
     * SSIDs are.
     */
    private fun scan(vararg networks: Pair<String, String>, saved: List<String> = emptyList()) {
        shadowOf(wifiManager).setScanResults(networks.mapIndexed { i, (ssid, caps) ->
            ScanResult().apply { SSID = ssid; BSSID = "aa:bb:cc:00:00:0$i"; capabilities = caps; level = -50 - 10 * i }
        })
        saved.forEach { wifiManager.addNetwork(WifiConfiguration().apply { SSID = "\"$it\"" }) }
    }

    /** MainActivity's first tab, laid out: the Wi-Fi list. */
    private fun wifiList(): RecyclerView {
        val main = TestSupport.start(MainActivity::class.java).get()
        TestSupport.idle(100)
        // Laying out 1080 by 20000 makes every row bind, so row finds a holder at any position.
        return main.findViewById<RecyclerView>(R.id.wifi_list).also { it.layout(0, 0, 1080, 20000); TestSupport.idle(100) }
    }

    /**
     * The !! fails the test when a row is not bound, which is why callers lay the list out again
     * after its data changes.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun started(cls: Class<*>): Intent = TestSupport.nextStarted()!!.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Confirms once with the field empty, checks for the toast, checks that the dialog stays open
     * and that nothing is started, then enters the password and confirms again. The caller checks
     * what the second confirm did.
     */
    private fun passwordDialog(password: String): android.app.Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.wifi_password_confirm).performClick()
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(TestSupport.nextStarted())
        dialog.findViewById<EditText>(R.id.wifi_password_edit).setText(password)
        dialog.findViewById<View>(R.id.wifi_password_confirm).performClick()
        return dialog
    }

    @Test
    fun listShowsTheConnectedNetworkInTheHeaderAndRowsByType() {
        // Home and Office are saved, Cafe is only nearby, and Home is the connected one.
        scan("Home" to "[WPA2-PSK-CCMP][ESS]", "Office" to "[WPA2-PSK-CCMP]", "Cafe" to "[ESS]", saved = listOf("Home", "Office"))
        TestSupport.connect("Home")
        val list = wifiList()
        val adapter = list.adapter as WifiAdapter
        // View types by position: header 0, saved title 2, Home and Office 1, nearby title 2, Cafe
        // 1, then one item of type 4 after the last network.
        assertEquals(listOf(0, 2, 1, 1, 2, 1, 4), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertEquals("已连接：Home", list.row(0).text(R.id.k))
        assertEquals("  分享  ", list.row(0).text(R.id.f))
        assertEquals(listOf("已保存的WiFi", "Home", "Office", "附近的WiFi", "Cafe"),
            listOf(list.row(1).text(R.id.a), list.row(2).text(R.id.c), list.row(3).text(R.id.c), list.row(4).text(R.id.a), list.row(5).text(R.id.c)))
        // Rows 2, 3 and 5 are Home, Office and Cafe; only the connected Home's button text
        // differs.
        assertEquals(listOf("已连接", "连接", "连接"), listOf(2, 3, 5).map { list.row(it).text(R.id.b) })
    }

    @Test
    fun passwordFromTheListConnectsAndIsStoredOnSuccess() {
        scan("Office" to "[WPA2-PSK-CCMP]")
        TestSupport.connect(null)
        // The button of a secured network opens the password dialog, named after the network,
        // instead of starting a connect.
        wifiList().row(2).findViewById<View>(R.id.b).performClick()
        assertEquals("Office", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.wifi_password_name).text.toString())
        // The second confirm closes the dialog and starts the connect screen with the password as
        // an extra.
        assertFalse(passwordDialog("secret1").isShowing)
        val intent = started(WifiConnectActivity::class.java)
        assertEquals("secret1", intent.getStringExtra("wifi_psw_key"))
        val connect = TestSupport.start(WifiConnectActivity::class.java, intent).get()
        // Starting the connect screen adds a configuration whose preSharedKey is the password in
        // quotes, the form WifiConfiguration uses for a passphrase.
        assertEquals("\"secret1\"", wifiManager.configuredNetworks.single { it.SSID == "\"Office\"" }.preSharedKey)
        // After 5 s the status shows connected, and one second later the screen finishes and
        // starts the result with success true.
        TestSupport.idle(5000)
        assertEquals(app.getString(R.string.wifi_status_connected), connect.findViewById<TextView>(R.id.wifi_status).text.toString())
        TestSupport.idle(1000)
        assertTrue(connect.isFinishing)
        val result = started(WifiConnectResultActivity::class.java)
        assertTrue(result.getBooleanExtra("success", false))
        // On success the password is stored, and a fresh Wifi for Office reads it back.
        assertEquals("secret1", Wifi("Office").psw())
        val page = TestSupport.start(WifiConnectResultActivity::class.java, result).get()
        assertEquals(app.getString(R.string.wifi_wifi_connect_succeed), page.findViewById<TextView>(R.id.result_status).text.toString())
        assertEquals("Office", page.findViewById<TextView>(R.id.result_wifi_name).text.toString())
    }

    @Test
    fun openNetworkConnectsAtOnceAndAnotherNetworkEndsItAsOneFailure() {
        scan("Cafe" to "[ESS]", "Home" to "[WPA2-PSK-CCMP]", saved = listOf("Home"))
        TestSupport.connect(null)
        // Row 4 is Cafe: header, saved title, Home, nearby title, Cafe.
        wifiList().row(4).findViewById<View>(R.id.b).performClick()
        val intent = started(WifiConnectActivity::class.java)
        // An open network gets no password extra, and its configuration is added as soon as the
        // screen starts.
        assertNull(intent.getStringExtra("wifi_psw_key"))
        val connect = TestSupport.start(WifiConnectActivity::class.java, intent).get()
        assertTrue(wifiManager.configuredNetworks.any { it.SSID == "\"Cafe\"" })
        // Joining Home while Cafe is being connected, then broadcasting the state change, ends the
        // attempt at once as a failure, and the screen shows Home's name.
        TestSupport.connect("Home")
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        TestSupport.idle(1000)
        assertEquals("Home", connect.findViewById<TextView>(R.id.wifi_name).text.toString())
        assertFalse(started(WifiConnectResultActivity::class.java).getBooleanExtra("success", true))
        // Cafe joining later, even after 20 s, starts no second result, because the attempt has
        // already ended.
        TestSupport.connect("Cafe")
        TestSupport.idle(20000)
        assertNull(TestSupport.nextStarted())
        // The failure page is built straight from extras: the Wifi object and success false.
        val page = TestSupport.start(WifiConnectResultActivity::class.java, Intent().putExtra("wifi_key", Wifi("Cafe")).putExtra("success", false)).get()
        assertEquals(app.getString(R.string.wifi_wifi_connect_fail), page.findViewById<TextView>(R.id.result_status).text.toString())
    }

    @Test
    fun savedNetworkConnectsByItsConfigAndAFailedConnectTimesOut() {
        scan("Home" to "[WPA2-PSK-CCMP]", "Cafe" to "[ESS]", saved = listOf("Home"))
        TestSupport.connect(null)
        val savedId = wifiManager.configuredNetworks.single().networkId
        val list = wifiList()
        // Tapping a saved row's own area, not its button, starts the connect screen, which enables
        // the saved configuration by its id instead of adding a new one.
        list.row(2).findViewById<View>(R.id.a).performClick()
        val home = TestSupport.start(WifiConnectActivity::class.java, started(WifiConnectActivity::class.java))
        assertEquals(savedId, shadowOf(wifiManager).lastEnabledNetwork.first)
        TestSupport.idle(6000)
        assertTrue(started(WifiConnectResultActivity::class.java).getBooleanExtra("success", false))
        home.destroy()
        // From here addNetwork fails, so the connect to the open Cafe cannot succeed.
        shadowOf(wifiManager).setAddNetworkFailure()
        list.row(4).findViewById<View>(R.id.b).performClick()
        TestSupport.start(WifiConnectActivity::class.java, started(WifiConnectActivity::class.java))
        // still on Home when the connect starts: that is no failure yet
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        // Nothing after 19 s and a failure result by 21 s: the timeout falls between the two,
        // counted from the connect screen's start.
        TestSupport.idle(19000)
        assertNull(TestSupport.nextStarted())
        TestSupport.idle(2000)
        assertFalse(started(WifiConnectResultActivity::class.java).getBooleanExtra("success", true))
        val networks = listOf<IWifi>(Wifi("a"), Wifi("b", saved = true), Wifi("c"))
        // SavedFirstComparator puts saved networks ahead of unsaved ones, so b leads although it
        // is second in the list.
        assertEquals("b", networks.sortedWith(WifiConnectActivity.SavedFirstComparator()).first().name())
    }

    @Test
    fun headerOpensTheDetailsWithTheLinkSpeed() {
        scan("Home" to "[WPA2-PSK-CCMP]", saved = listOf("Home"))
        TestSupport.connect("Home")
        // In the header, view d opens the details of the connected network.
        wifiList().row(0).findViewById<View>(R.id.d).performClick()
        val detail = TestSupport.start(WifiDetailActivity::class.java, started(WifiDetailActivity::class.java)).get()
        val rows = detail.findViewById<LinearLayout>(R.id.wifi_detail_list)
        // Rows are name, signal, link speed, security and BSSID. The level of -50 reads as 100%,
        // and 72Mbps is the link speed TestSupport.connect sets.
        assertEquals(listOf("Home", "100%", "72Mbps", Wifi.WPA, "aa:bb:cc:00:00:00"),
            (0 until rows.childCount).map { rows.getChildAt(it).text(R.id.wifi_detail_value) })
    }

    @Test
    fun sharingShowsTheStatementTakesThePasswordAndMarksTheNetworkShared() {
        scan("Home" to "[WPA2-PSK-CCMP]", saved = listOf("Home"))
        TestSupport.connect("Home")
        val list = wifiList()
        list.row(0).findViewById<View>(R.id.f).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        TestSupport.idle()
        val statement = TestSupport.start(ShareProtocalActivity::class.java, started(ShareProtocalActivity::class.java)).get()
        assertEquals("热点互助分享计划服务声明", statement.findViewById<TextView>(R.id.title_bar_title).text.toString())
        list.row(0).findViewById<View>(R.id.f).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        passwordDialog("pw123")
        val shared = TestSupport.start(HasShareResultActivity::class.java, started(HasShareResultActivity::class.java)).get()
        assertEquals("Home", shared.findViewById<TextView>(R.id.wifi_name).text.toString())
        assertEquals("密码：pw123", shared.findViewById<TextView>(R.id.wifi_psw).text.toString())
        // A scan-results broadcast makes the list reload, and after a new layout the header's
        // share button shows its shared text.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        TestSupport.idle(100)
        list.layout(0, 0, 1080, 20000)
        assertEquals(" 已分享 ", list.row(0).text(R.id.f))
        // Once the network is shared, the button opens the share result for it instead of the
        // dialog.
        list.row(0).findViewById<View>(R.id.f).performClick()
        assertEquals("Home", (started(HasShareResultActivity::class.java).getSerializableExtra("wifi_key") as IWifi).name())
    }

    @Test
    fun headerWithoutWifiFollowsTheNetworkType() {
        TestSupport.connect(null)
        // getNetworkType answers 0 for mobile data, -1 for no network and 1 for Wi-Fi, as this
        // test asserts in turn.
        assertEquals(0, NetworkHelper.getNetworkType(app))
        var header = wifiList().row(0)
        assertEquals(app.getString(R.string.mobile_net_work), header.text(R.id.k))
        header.findViewById<View>(R.id.g).performClick()
        // Without Wi-Fi, the header's button g opens WifiSpeedUpActivity with no network extra.
        assertNull(started(WifiSpeedUpActivity::class.java).getStringExtra("wifi_key"))
        TestSupport.connect(null, mobile = false)
        assertEquals(-1, NetworkHelper.getNetworkType(app))
        val list = wifiList()
        header = list.row(0)
        assertEquals(app.getString(R.string.current_not_network), header.text(R.id.k))
        // With no network, g is hidden; it shows again once mobile data returns and a scan
        // broadcast rebuilds the list.
        assertEquals(View.GONE, header.findViewById<View>(R.id.g).visibility)
        TestSupport.connect(null)
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        TestSupport.idle(100)
        list.layout(0, 0, 1080, 20000)
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.g).visibility)
        TestSupport.connect("Home")
        assertEquals(1, NetworkHelper.getNetworkType(app))
        assertEquals("Home", NetworkHelper.getCurrentSsid(app))
    }
}
