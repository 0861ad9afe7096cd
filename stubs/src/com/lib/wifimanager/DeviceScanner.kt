// Stand-in for com.lib.wifimanager's DeviceScanner: finds the hosts that answer on the Wi-Fi's own subnet.
package com.lib.wifimanager

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

interface DeviceScanListener {
    /** A host answered; devices holds every one found so far. */
    fun onDeviceFound(device: Device?, devices: List<Device>?)

    fun onScanFinished(devices: List<Device>?)
}

/**
 * Probes hosts 1..254 of a /24 subnet. The subnet's first three parts come from the Java system property
 * `wlanpass.scan.subnet` (e.g. "127.0.0") when it is set, otherwise from the Wi-Fi's IP address; nothing
 * else is probed. Without either, the scan finishes at once with no devices.
 */
class DeviceScanner(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val handler = Handler(Looper.getMainLooper())
    private var listener: DeviceScanListener? = null
    private var executor: ExecutorService? = null
    @Volatile
    private var stopped = false

    fun setListener(listener: DeviceScanListener?) {
        this.listener = listener
    }

    fun startScan() {
        stopped = false
        val subnet = subnet()
        val devices = ArrayList<Device>()
        if (subnet == null) {
            handler.post { if (!stopped) listener?.onScanFinished(devices) }
            return
        }
        val pool = Executors.newFixedThreadPool(THREADS)
        executor = pool
        Thread {
            for (host in 1..254) {
                if (stopped) break
                try {
                    pool.execute { probe("$subnet.$host", devices) }
                } catch (e: RejectedExecutionException) {
                    break
                }
            }
            pool.shutdown()
            pool.awaitTermination(1, TimeUnit.MINUTES)
            handler.post { if (!stopped) listener?.onScanFinished(devices.sortedBy { it.ip.substringAfterLast('.').toInt() }) }
        }.start()
    }

    private fun probe(ip: String, devices: ArrayList<Device>) {
        if (stopped || !reachable(ip)) return
        val device = Device(ip, ip, macOf(ip))
        handler.post {
            if (!stopped) {
                devices.add(device)
                listener?.onDeviceFound(device, ArrayList(devices))
            }
        }
    }

    fun stopScan() {
        stopped = true
        executor?.shutdown()
        handler.removeCallbacksAndMessages(null)
    }

    private fun subnet(): String? {
        System.getProperty("wlanpass.scan.subnet")?.let { return it }
        val ip = wifiManager.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return null
        // ipAddress holds the address in little-endian order
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}"
    }

    private fun reachable(ip: String) = try {
        InetAddress.getByName(ip).isReachable(TIMEOUT_MS)
    } catch (e: Exception) {
        false
    }

    /** The host's MAC from the kernel's ARP table, "" when it has none. */
    private fun macOf(ip: String): String = try {
        File("/proc/net/arp").readLines().drop(1)
            .map { it.trim().split(Regex("\\s+")) }
            .firstOrNull { it.size > 3 && it[0] == ip }?.get(3) ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        private const val THREADS = 16
        private const val TIMEOUT_MS = 300
    }
}
