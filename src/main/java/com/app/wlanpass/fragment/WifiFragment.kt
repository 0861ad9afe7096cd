/*
 * Builds the Wi-Fi tab's list from each scan result and hands every tap to the host's callback and
 * then to connecting. initView sets up the adapter, draws an initial list with no networks, then
 * creates the Wi-Fi manager, registers this fragment as its listener and starts a scan; each later
 * result passes through onWifiChanged. The manager lives until onDestroyView destroys it. Coin
 * totals may arrive before or after the view exists and are kept in a field until it does.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.activity.WifiConnectActivity
import com.app.wlanpass.adapter.WifiAdapter
import com.app.wlanpass.databinding.FragmentWifiBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.GuideUtils
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.OnWifiChangedListener
import com.lib.wifimanager.Wifi
import com.lib.wifimanager.WifiManagerFactory
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.http.CoinInfo

/**
 * The Wi-Fi tab: the connected network in the header, then the scanned networks, saved ones first.
 * The list follows the scans while the view lives.
 */
class WifiFragment : BaseFragment<FragmentWifiBinding, BaseViewModel>(R.layout.fragment_wifi), OnWifiChangedListener {

    /**
     * Survives view recreation; the host sets it, and on each tap it runs before connecting
     * starts.
     */
    private var wifiSelectedCallback: ((IWifi) -> Unit)? = null
    /**
     * The latest totals; updateCoin reads them when the view is created and on every later
     * showCoinInfo.
     */
    private var coinInfo: CoinInfo? = null
    private var wifiManager: IWifiManager? = null
    /**
     * Created in initView before the manager, so scan results always find it set.
     */
    private lateinit var adapter: WifiAdapter

    /** Called with each network the user taps. */
    fun setWifiSelectedCallback(callback: (IWifi) -> Unit) {
        wifiSelectedCallback = callback
    }

    /** Shows the money and coin totals; totals that come before the view are shown with it. */
    fun showCoinInfo(coinInfo: CoinInfo?) {
        this.coinInfo = coinInfo
        // The view check keeps the binding untouched before initView, which calls updateCoin
        // itself.
        if (view != null) updateCoin()
    }

    /** Runs the first guide stage on the list's header once the list is laid out. */
    fun showFirstGuide() {
        // Without a view nothing happens; the post defers the lookup until pending layout has run,
        // so position 0 may have a view holder.
        val list = view?.let { dataBinding.wifiList } ?: return
        list.post {
            // Position 0 is the header; if it is not bound yet or is not a HeadViewHolder, no
            // guide is shown.
            val header = (list.findViewHolderForAdapterPosition(0) as? WifiAdapter.HeadViewHolder)?.dataBinding
            val activity = activity
            if (header is LayoutWifiTopBinding && activity != null) {
                GuideUtils.showFirstStageGuide(activity, header)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The list starts empty; each row binds its network through BR.wifi in the item_wifi
        // layout.
        adapter = WifiAdapter(requireContext(), R.layout.item_wifi, BR.wifi, emptyList()) { _, _, wifi ->
            wifiSelectedCallback?.invoke(wifi)
            connect(wifi)
        }
        dataBinding.wifiList.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.wifiList.adapter = adapter
        updateCoin()
        // The header and the fixed rows show before the first scan answers.
        onWifiChanged(null)
        // The listener is set before scan() is called, so a result delivered by the scan has
        // somewhere to go.
        wifiManager = WifiManagerFactory.create(requireContext()).also {
            it.setOnWifiChangedListener(this)
            it.scan()
        }
    }

    override fun onWifiChanged(wifis: MutableList<out IWifi>?) {
        // A null result, as passed from initView, is treated as no networks.
        val networks = wifis.orEmpty()
        val rows = mutableListOf<IWifi>()
        // The ad row comes first, and only while ads are enabled.
        if (AdConfig.isAdEnabled()) {
            rows.add(Wifi("", "ad"))
        }
        // Saved and others are split on the same isSaved test, so each network lands in exactly
        // one group, and an empty group adds no title. With ads on, two saved and three other
        // networks give ad, title, 2 saved, title, 3 others, foot: 9 rows.
        val saved = networks.filter { it.isSaved() }
        if (saved.isNotEmpty()) {
            rows.add(Wifi("已保存的WiFi", "title"))
            rows.addAll(saved)
        }
        val others = networks.filterNot { it.isSaved() }
        if (others.isNotEmpty()) {
            rows.add(Wifi("附近的WiFi", "title"))
            rows.addAll(others)
        }
        // The foot row is always last, even when no networks were found.
        rows.add(Wifi("", "foot"))
        // The header is the connected network; without one it is a row of its own kind.
        adapter.updateList(rows, networks.firstOrNull { it.isConnected() } ?: Wifi("", "head"))
    }

    /**
     * A saved or open network connects at once; any other asks for its password first.
     */
    private fun connect(wifi: IWifi) {
        // Saved is checked first, so a saved network goes straight to connecting with no password,
        // whatever its type.
        if (wifi.isSaved() || wifi.type() == Wifi.OPEN) {
            WifiConnectActivity.launch(requireContext(), wifi)
            return
        }
        // Cancelling the dialog launches nothing, and an empty password keeps the dialog open.
        AgreeRecorder.askPassword(requireContext(), wifi) { psw ->
            WifiConnectActivity.launch(requireContext(), wifi, psw)
        }
    }

    private fun updateCoin() {
        // Without totals or their info part, the text keeps whatever it already showed.
        val info = coinInfo?.info ?: return
        // The format string receives money first and coins second.
        dataBinding.wifiCoin.text = getString(R.string.my_cash_coin, info.total_money, info.total_coin_num)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The manager belongs to the view: each new view creates one in initView, and this
        // releases it and clears the field so it is not destroyed twice.
        wifiManager?.destroy()
        wifiManager = null
    }
}
