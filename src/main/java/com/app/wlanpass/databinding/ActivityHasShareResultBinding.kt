/*
 * Shows one IWifi's name and password in two text views. Callers pass the network to setWifi,
 * either directly or through setVariable with the BR.wifi id. executeBindings then copies the
 * values into the views at once, and mWifi keeps the last network so that a later executeBindings
 * redraws from it.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.BR
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityHasShareResultBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBar: CommonTitleBarBinding = include(R.id.title_bar)
    val wifiName: TextView = view(R.id.wifi_name)
    val wifiPsw: TextView = view(R.id.wifi_psw)
    val adContainer: FrameLayout = view(R.id.ad_container)

    /**
     * Holds the last network given to setWifi; when it is null, both text views are cleared on the
     * next bind.
     */
    protected var mWifi: IWifi? = null

    abstract fun setWifi(wifi: IWifi?)
}

class ActivityHasShareResultBindingImpl(component: DataBindingComponent?, root: View) : ActivityHasShareResultBinding(component, root) {
    /**
     * Rebinds straight away instead of scheduling, so it must run on the main thread, as TextView
     * updates require.
     */
    override fun setWifi(wifi: IWifi?) {
        mWifi = wifi
        executeBindings()
    }

    /**
     * Returns true only for BR.wifi; any other id is ignored. A non-null value that is not an
     * IWifi makes the cast throw.
     */
    override fun setVariable(variableId: Int, value: Any?) = when (variableId) {
        BR.wifi -> {
            setWifi(value as IWifi?)
            true
        }
        else -> false
    }

    override fun executeBindings() {
        wifiName.text = mWifi?.name()
        // A null password leaves the field empty; otherwise the fixed label is put in front, so
        // "abc123" shows as the label followed by abc123.
        wifiPsw.text = mWifi?.psw()?.let { "密码：$it" }
    }
}
