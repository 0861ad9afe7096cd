/*
 * Gives the tests one way to run the app under Robolectric. It reaches the WifiApp instance, puts
 * it into the agreed and initialised state, points its servers at a local replacement server,
 * drives the main looper's clock and sets the network the system reports. Settings travel as
 * system properties, so they outlast a test unless cleared. boot stores the agreement before
 * calling initIfAgreed, which, as the refusal test shows, starts nothing without it.
 */
package com.app.wlanpass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import servers.ReplacementServer
import java.util.concurrent.TimeUnit

/** The app as the tests run it: WifiApp from the manifest, the stand-in settings, the servers on this machine. */
object TestSupport {
    val app: WifiApp get() = RuntimeEnvironment.getApplication() as WifiApp

    /** The agreement as a user who accepted it leaves it. */
    fun agree() {
        // Unlike apply, commit finishes the write before it returns, so the flag is stored before
        // the next call reads it.
        app.getSharedPreferences("permission_lib", Context.MODE_PRIVATE).edit().putBoolean("permission_agree", true).commit()
    }

    /** The app as it runs once the user agreed: the agreement stored and the SDKs initialised. */
    fun boot() {
        agree()
        com.app.wlanpass.utils.AppInitializer.initIfAgreed(app)
        idle()
    }

    /** The ad SDK stand-in's limit sync answers this switch. */
    fun ads(on: Boolean) {
        System.setProperty("wlanpass.ads", on.toString())
    }

    /** Starts the replacement server and points the app's settings at it. */
    fun server(downloadBytes: Int = 256 * 1024): ReplacementServer {
        // Port 0, by the usual socket rule, takes any free port; the three settings below then use
        // the server's url.
        val server = ReplacementServer(0, downloadBytes).start()
        System.setProperty("wlanpass.api", server.url())
        System.setProperty("wlanpass.speedtest", server.url())
        // Ping goes to the loopback address, so it never leaves the machine.
        System.setProperty("wlanpass.ping", "127.0.0.1")
        return server
    }

    /** Runs the main looper's due tasks and advances its clock by [millis]. */
    fun idle(millis: Long = 0) {
        // idleFor moves the paused looper's clock forward and runs each task as its time comes;
        // the extra idle then runs anything those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [check] answers non-null, letting background threads work. */
    fun <T> waitFor(seconds: Int = 10, check: () -> T?): T {
        // The deadline is wall-clock time because background threads run in real time, and looper
        // time alone would never reach it.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle(100)
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // The short sleep gives background threads real time between looper steps.
            Thread.sleep(20)
        }
    }

    /**
     * setup takes the activity to resumed and visible, and the default intent names only cls.
     */
    fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The device's network as the system reports it: Wi-Fi [ssid] connected, or mobile data when null, or none. */
    fun connect(ssid: String?, mobile: Boolean = ssid == null) {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val type = if (ssid != null) android.net.ConnectivityManager.TYPE_WIFI else android.net.ConnectivityManager.TYPE_MOBILE
        val on = ssid != null || mobile
        val state = if (on) android.net.NetworkInfo.DetailedState.CONNECTED else android.net.NetworkInfo.DetailedState.DISCONNECTED
        val info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(state, type, 0, true, on)
        shadowOf(cm).setNetworkInfo(type, info)
        // With no network the active info is cleared, so activeNetwork below is null and no
        // capabilities are set.
        shadowOf(cm).setActiveNetworkInfo(if (on) info else null)
        cm.activeNetwork?.let { network ->
            val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(if (ssid != null) android.net.NetworkCapabilities.TRANSPORT_WIFI else android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(cm).setNetworkCapabilities(network, caps)
        }
        val wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance()
        if (ssid != null) shadowOf(wifi).setSSID(ssid)
        // The link speed is 72 whether or not a network is set, and the detail screen shows it as
        // 72Mbps.
        shadowOf(wifi).setLinkSpeed(72)
        shadowOf(app.getSystemService(android.net.wifi.WifiManager::class.java)).setConnectionInfo(wifi)
    }
}
