/*
 * Binds one network row to an IWifi: its name, a line giving its state and signal, and a button
 * text saying whether it is connected. The row is redrawn whenever a network is set.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.BR
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R

abstract class ItemWifiBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val a: LinearLayout = view(R.id.a)
    val b: TextView = view(R.id.b)
    val c: TextView = view(R.id.c)
    val d: TextView = view(R.id.d)

    protected var mWifi: IWifi? = null

    abstract fun setWifi(wifi: IWifi?)
}

class ItemWifiBindingImpl(component: DataBindingComponent?, root: View) : ItemWifiBinding(component, root) {
    override fun setWifi(wifi: IWifi?) {
        mWifi = wifi
        executeBindings()
    }

    override fun setVariable(variableId: Int, value: Any?) = when (variableId) {
        BR.wifi -> {
            setWifi(value as IWifi?)
            true
        }
        else -> false
    }

    override fun executeBindings() {
        val wifi = mWifi
        c.text = wifi?.name()
        // A connected network at level 80 reads "已连接  信号强度 80%"; the level is shown as given,
        // followed by a percent sign.
        d.text = wifi?.let {
            // Connected is checked before saved, so a saved network that is connected shows 已连接.
            val state = if (it.isConnected()) "已连接" else if (it.isSaved()) "已保存" else "未连接"
            "$state  信号强度 ${it.level()}%"
        }
        // A null network shows the button as not connected, while the two texts above are cleared.
        b.text = if (wifi?.isConnected() == true) "已连接" else "连接"
    }
}
