/*
 * Binds a speed screen: a shared title bar, a nested instrument binding, several text views for
 * the measured values and network state, a rect text and a hand image. All of them are resolved by
 * id once, during construction, and the owning screen writes every value itself.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityNetworkSpeedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val networkSpeedTitlebar: CommonTitleBarBinding = include(R.id.network_speed_titlebar)
    /**
     * This field is typed as WifiNetworkInstrumentBinding from this package, so the included
     * layout's own views are reached through it, not through this class.
     */
    val networkSpeedInstrument: WifiNetworkInstrumentBinding = include(R.id.network_speed_instrument)
    val networkSpeedDeffer: TextView = view(R.id.network_speed_deffer)
    val networkSpeedDown: TextView = view(R.id.network_speed_down)
    val networkSpeedUpload: TextView = view(R.id.network_speed_upload)
    val networkSpeedNetName: TextView = view(R.id.network_speed_net_name)
    val networkSpeedConnectState: TextView = view(R.id.network_speed_connect_state)
    val networkSpeedNetState: TextView = view(R.id.network_speed_net_state)
    val networkSpeedLevel: TextView = view(R.id.network_speed_level)
    /**
     * rect and hand use the same names as fields in ActivitySplashNetSpeedFinishBinding, but the
     * two classes are unrelated types.
     */
    val rect: TextView = view(R.id.rect)
    val hand: ImageView = view(R.id.hand)
}

class ActivityNetworkSpeedBindingImpl(component: DataBindingComponent?, root: View) : ActivityNetworkSpeedBinding(component, root)
