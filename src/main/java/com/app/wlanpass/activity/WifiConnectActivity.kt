/*
 * Runs one Wi-Fi connection attempt on screen. The launch helper packs a network, an optional
 * password and a share flag into the intent. initView reads them back, starts the connection
 * through the wifi manager, animates two progress rows and starts a 20-second ConnectTimer. The
 * outcome comes from whichever fires first: the timer's SSID checks or the manager's network-list
 * callback. The shared finished flag lets only that first outcome take effect, and either one
 * closes this screen after a second and opens the result screen.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.databinding.ActivityWifiConnectBinding
import com.app.wlanpass.databinding.WifiProcessItemBinding
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.NetworkHelper
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.OnConnectChangedListener
import com.lib.wifimanager.OnStateChangedListener
import com.lib.wifimanager.OnWifiChangedListener
import com.lib.wifimanager.State
import com.lib.wifimanager.WifiManagerFactory
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import java.util.Comparator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiConnectActivity :
    BaseActivity<ActivityWifiConnectBinding, BaseViewModel>(R.layout.activity_wifi_connect),
    OnWifiChangedListener, OnStateChangedListener, OnConnectChangedListener {
    lateinit var wifiManager: IWifiManager
    var wifi: IWifi? = null
        private set
    var psw: String? = null
        private set
    /**
     * Set by the first call to setSucceed or setFail so later calls from the timer or the list
     * callback do nothing.
     */
    private var finished: Boolean = false
    var shared: Boolean = false
        private set
    /**
     * Held only so onDestroy can cancel it; it stays null when no network arrived in the intent.
     */
    private var timer: CountDownTimer? = null
    /** The network the device was on when this screen started connecting. */
    private var previousSsid: String? = null

    companion object Launcher {
        /**
         * The extra keys must match the ones initView reads back; shared is later passed on to the
         * result screen only on success.
         */
        fun launch(context: Context, wifi: IWifi, psw: String? = null, shared: Boolean = false) {
            val intent = Intent(context, WifiConnectActivity::class.java)
            intent.putExtra("wifi_key", wifi)
            intent.putExtra("wifi_psw_key", psw)
            intent.putExtra("wifi_share", shared)
            context.startActivity(intent)
        }
    }

    /**
     * 设置连接流程项
     * @param binding WifiProcessItemBinding 流程项视图绑定
     * @param mainTitle String 标题文字
     */
    private fun setItemText(binding: WifiProcessItemBinding, mainTitle: String) {
        binding.wifiStatusMaintitle.text = mainTitle
        // The icon stays hidden until setItemState shows it.
        binding.wifiStatusIcon.visibility = View.INVISIBLE
    }

    private fun initWifiManager() {
        wifiManager = WifiManagerFactory.create(this)
        wifiManager.setOnWifiChangedListener(this)
        wifiManager.setOnStateChangedListener(this)
        wifiManager.setOnConnectChangedListener(this)
    }

    /**
     * 设置流程项状态
     * @param binding WifiProcessItemBinding
     * @param state Int
     */
    private fun setItemState(binding: WifiProcessItemBinding, state: Int) {
        // 0 hides the icon and stops its animation, 1 shows a spinning loading icon, 2 shows a
        // still check mark; any other value changes nothing.
        when (state) {
            0 -> {
                binding.wifiStatusIcon.visibility = View.INVISIBLE
                binding.wifiStatusIcon.clearAnimation()
            }
            1 -> {
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_jiazaiing49rf)
                binding.wifiStatusIcon.rotateAnimation()
            }
            2 -> {
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_gouimks)
                binding.wifiStatusIcon.clearAnimation()
            }
        }
    }

    private fun setFail(name: String) {
        if (finished) {
            return
        }
        finished = true
        val statusItem = dataBinding.wifiAssignDoor
        setItemState(statusItem, 0)
        dataBinding.wifiStatus.text = getString(R.string.wifi_wifi_connect_fail)
        dataBinding.wifiName.text = name
        // The one-second delay keeps the failure status visible before this screen closes and the
        // result screen opens with false.
        lifecycleScope.launch {
            delay(1000)
            finish()
            WifiConnectResultActivity.launch(
                this@WifiConnectActivity,
                wifi,
                false
            )
        }
        Toast.makeText(applicationContext, R.string.wifi_wifi_connect_fail, Toast.LENGTH_LONG)
            .show()
    }

    private fun setSucceed() {
        if (finished) {
            return
        }
        finished = true
        dataBinding.wifiStatus.text = getString(R.string.wifi_status_connected)
        val statusItem = dataBinding.wifiAssignDoor
        setItemState(statusItem, 2)
        lifecycleScope.launch {
            delay(1000)
            finish()
            // The password is stored on the network only when it is non-null and non-empty, and
            // only on success.
            wifi?.let {
                if (!TextUtils.isEmpty(psw)) {
                    it.setPsw(psw!!)
                }
            }
            WifiConnectResultActivity.launch(
                this@WifiConnectActivity,
                wifi,
                shared = shared
            )
        }
        Toast.makeText(applicationContext, R.string.wifi_wifi_connect_succeed, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * 设置视图文字
     */
    private fun setViews() {
        // Run as a coroutine so the 1.5 s delay marks the first row done and starts the second row
        // spinning without blocking the UI thread.
        lifecycleScope.launch {
            dataBinding.wifiName.text = wifi?.name()
            dataBinding.wifiStatus.text = getString(R.string.wifi_connecting)

            setItemText(
                dataBinding.wifiEstablishConnect,
                getString(R.string.wifi_item_establish_connect)
            )

            setItemText(
                dataBinding.wifiAssignDoor,
                getString(R.string.wifi_item_assign_door)
            )

            setItemState(dataBinding.wifiEstablishConnect, 1)
            setItemState(dataBinding.wifiAssignDoor, 0)

            delay(1500L)
            setItemState(dataBinding.wifiEstablishConnect, 2)
            setItemState(dataBinding.wifiAssignDoor, 1)
        }
    }

    class ConnectTimer(
        private val wifi: IWifi,
        millisInFuture: Long,
        countDownInterval: Long,
        private val activity: WifiConnectActivity
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * At the end of the 20 s the SSID comparison alone decides the outcome; setSucceed and
         * setFail ignore this call if a result was already set.
         */
        override fun onFinish() {
            if (wifi.SSID() == NetworkHelper.getCurrentSsid(activity)) {
                activity.setSucceed()
            } else {
                activity.setFail(wifi.name())
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // With a 20000 ms timer and 1000 ms ticks, remaining values such as 19000, 18000 and
            // 17000 are skipped, so success can be reported from about four seconds in. Failure is
            // never reported from a tick.
            if (millisUntilFinished < 16000) {
                if (wifi.SSID() == NetworkHelper.getCurrentSsid(activity)) {
                    activity.setSucceed()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, getString(R.string.wifi_connect))
        initWifiManager()
        // If no network arrives in the intent, nothing connects, no timer starts and the screen
        // stays as laid out.
        wifi = intent?.extras?.get("wifi_key") as IWifi?
        psw = intent?.extras?.get("wifi_psw_key") as String?
        shared = intent?.extras?.getBoolean("wifi_share") ?: false
        wifi?.let {
            // Read before the connect call, so this is the network the device was on before
            // switching.
            previousSsid = NetworkHelper.getCurrentSsid(this)
            // Any non-null password, even an empty one, goes through connectWithPassword.
            if (psw != null) {
                wifiManager.connectWithPassword(it, psw!!)
            } else {
                wifiManager.connect(it)
            }
            setViews()
            timer = ConnectTimer(it, 20000, 1000, this).start()
        }
    }

    override fun onWifiChanged(wifis: MutableList<out IWifi>?) {
        // The sorted copy is used only for this log line; the check below uses the list in its
        // given order.
        Logger.log("onWifiChanged ${wifis?.sortedWith(SavedFirstComparator())}")
        // Only the first connected entry is looked at.
        val selected = wifis?.firstOrNull { it.isConnected() }
        if (selected != null) {
            val old = wifi?.SSID()
            Logger.log("onWifiChanged old：$old new: ${selected.SSID()}")
            // If another network comes up connected, this ends as a failure at once and shows that
            // network's name, not the requested one. The network the device was still on when
            // connecting began is left to the timer.
            if (old != null && old == selected.SSID()) {
                setSucceed()
            } else if (selected.SSID() != previousSsid) {
                setFail(selected.name())
            }
        }
    }

    class SavedFirstComparator : Comparator<IWifi?> {
        override fun compare(o1: IWifi?, o2: IWifi?): Int {
            // The arguments are swapped, so saved networks sort before unsaved ones. For a saved
            // o1 and an unsaved o2, compareValues(false, true) gives a negative value and o1 comes
            // first. compareValues ranks null lowest, so a null isSaved sorts last here.
            return compareValues(o2?.isSaved(), o1?.isSaved())
        }
    }

    override fun onStateChanged(state: State) {
        Logger.log("onStateChanged ${state}")
    }

    override fun onConnectChanged(status: Boolean) {
        Logger.log("onConnectChanged ${status}")
    }

    override fun onDestroy() {
        super.onDestroy()
        wifiManager.destroy()
        // Cancelling keeps the timer's onTick and onFinish from calling into this activity after
        // it is destroyed.
        timer?.cancel()
    }

}
