package com.app.wlanpass

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.app.wlanpass.activity.WifiConnectResultActivity
import com.app.wlanpass.activity.WifiDetailActivity
import com.app.wlanpass.activity.WifiSpeedUpActivity
import com.app.wlanpass.cleanui.ByeActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.OutMemoryActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.fragment.WifiSpeedUpFragment
import com.app.wlanpass.redpack.IncomeActivity
import com.app.wlanpass.utils.EventBus
import com.lib.wifimanager.Wifi
import com.smilingwifi.android.R
import com.yzytmac.http.CoinInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import android.widget.TextView
import android.widget.LinearLayout

@RunWith(RobolectricTestRunner::class)
class ScreensScratchTest {
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun speedUp() {
        val intent = Intent(ctx, WifiSpeedUpActivity::class.java).putExtra("wifi_key", "Home")
        val a = Robolectric.buildActivity(WifiSpeedUpActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = a.supportFragmentManager.findFragmentById(R.id.wifi_speed_up_container) as NavHostFragment
        val f = host.childFragmentManager.primaryNavigationFragment as WifiSpeedUpFragment
        assertEquals("Home", f.wifiKey)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(R.id.wifi_speed_finish_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun detailResultIncome() {
        val w = Wifi("Home", Wifi.WPA, 80, true, true, "aa:bb")
        w.setSpeed("72Mbps")
        val d = Robolectric.buildActivity(WifiDetailActivity::class.java, Intent(ctx, WifiDetailActivity::class.java).putExtra("wifi_key", w)).setup().get()
        val list = d.findViewById<LinearLayout>(R.id.wifi_detail_list)
        assertEquals(5, list.childCount)
        println((0 until 5).joinToString { (list.getChildAt(it).findViewById<TextView>(R.id.wifi_detail_value)).text })
        val r = Robolectric.buildActivity(WifiConnectResultActivity::class.java, Intent(ctx, WifiConnectResultActivity::class.java).putExtra("wifi_key", w).putExtra("success", false)).setup().get()
        println(r.findViewById<TextView>(R.id.result_status).text)
        val info = CoinInfo(CoinInfo.Info(1200, 1.5f), CoinInfo.Cnf(CoinInfo.BallRule(10)))
        val i = Robolectric.buildActivity(IncomeActivity::class.java, Intent(ctx, IncomeActivity::class.java).putExtra("coin_info", info)).setup().get()
        println(i.findViewById<TextView>(R.id.income_money).text.toString() + " " + i.findViewById<TextView>(R.id.income_coin).text)
    }

    @Test
    fun byeAndMemory() {
        val b = Robolectric.buildActivity(ByeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("exit", EventBus.exitEvent.value)
        assertTrue(b.isFinishing)
        val m = Robolectric.buildActivity(OutMemoryActivity::class.java).setup().get()
        println(m.findViewById<TextView>(R.id.out_memory_percent).text)
        m.findViewById<View>(R.id.out_memory_clean).performClick()
        assertEquals(CleaningActivity::class.java.name, shadowOf(m).nextStartedActivity.component!!.className)
    }

    @Test
    fun scanGarbage() {
        val dir = File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/cache")
        dir.mkdirs()
        File(dir, "a.tmp").writeBytes(ByteArray(4096))
        val s = Robolectric.buildActivity(ScanGarbageActivity::class.java).setup().get()
        for (k in 0 until 50) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        println(s.findViewById<TextView>(R.id.scan_garbage_groups).text)
        println(s.findViewById<TextView>(R.id.scan_garbage_size).text)
        s.findViewById<View>(R.id.scan_garbage_button).performClick()
        assertEquals(CleaningActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class ScreensScratchMainTest {
    @Test
    fun mainTabs() {
        val a = Robolectric.buildActivity(com.app.wlanpass.activity.MainActivity::class.java).setup().get()
        for (k in 0 until 10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val wifiF = a.supportFragmentManager.fragments.filterIsInstance<com.app.wlanpass.fragment.WifiFragment>().first()
        val adapter = wifiF.dataBinding.wifiList.adapter!!
        println("wifi rows " + adapter.itemCount + " " + (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        println("coin " + wifiF.dataBinding.wifiCoin.text)
        val clean = a.supportFragmentManager.fragments.filterIsInstance<com.app.wlanpass.fragment.CleanFragment>().firstOrNull()
        println("clean " + clean?.view)
    }
}
