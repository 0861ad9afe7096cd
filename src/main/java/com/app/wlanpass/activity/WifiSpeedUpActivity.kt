/*
 * Hosts a navigation graph whose only input is the network name. start puts the name, or null,
 * into the intent. initView creates a NavHostFragment and commits it synchronously, inflates the
 * graph, and adds the name as the graph's nullable wifi_key default. Only then does it set the
 * graph, so the start destination sees the value.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.NavHostFragment
import com.app.wlanpass.databinding.ActivityWifiSpeedUpBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * Hosts the speed-up graph: WifiSpeedUpFragment runs the speed-up and goes on to
 * WifiSpeedFinishFragment.
 */
class WifiSpeedUpActivity : BaseActivity<ActivityWifiSpeedUpBinding, BaseViewModel>(R.layout.activity_wifi_speed_up) {

    companion object {
        /**
         * @param name the network's name; null for mobile data
         */
        fun start(context: Context, name: String? = null) {
            val intent = Intent(context, WifiSpeedUpActivity::class.java)
            // A null name is stored as a null String extra. getStringExtra returns null for it,
            // which the nullable argument accepts.
            intent.putExtra("wifi_key", name)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.wifiSpeedUpTitleBar, "网络加速")
        val host = NavHostFragment()
        // commitNow attaches the host before the next statement, so host.navController is ready to
        // read; an asynchronous commit would not guarantee that.
        supportFragmentManager.beginTransaction()
            .replace(R.id.wifi_speed_up_container, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        // The graph is an xml resource: the aapt that builds this app has no navigation type.
        val graph = navController.navInflater.inflate(R.xml.nav_wifi_speed_up)
        // WifiSpeedUpFragment reads the graph's default for wifi_key, so the name is set there.
        graph.addArgument(
            "wifi_key",
            NavArgument.Builder().setType(NavType.StringType).setIsNullable(true)
                .setDefaultValue(intent.getStringExtra("wifi_key")).build()
        )
        // Setting the graph navigates to its start destination, so the argument has to be added
        // before this line, not after.
        navController.graph = graph
    }
}
