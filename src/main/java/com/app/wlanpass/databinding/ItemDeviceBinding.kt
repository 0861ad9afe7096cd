/*
 * Binds one device row: the name, IP and MAC texts of a Device, redrawn as soon as the device is
 * set directly or through setVariable.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.BR
import com.lib.wifimanager.Device
import com.smilingwifi.android.R

abstract class ItemDeviceBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val deviceName: TextView = view(R.id.device_name)
    val deviceIp: TextView = view(R.id.device_ip)
    val deviceMac: TextView = view(R.id.device_mac)

    protected var mDevice: Device? = null

    abstract fun setDevice(device: Device?)
}

class ItemDeviceBindingImpl(component: DataBindingComponent?, root: View) : ItemDeviceBinding(component, root) {
    override fun setDevice(device: Device?) {
        mDevice = device
        executeBindings()
    }

    /**
     * Handles only BR.device and reports false for any other variable id.
     */
    override fun setVariable(variableId: Int, value: Any?) = when (variableId) {
        BR.device -> {
            setDevice(value as Device?)
            true
        }
        else -> false
    }

    /**
     * A null device clears all three texts, since each one is read through a safe call.
     */
    override fun executeBindings() {
        val device = mDevice
        deviceName.text = device?.name
        deviceIp.text = device?.let { "IP：${it.ip}" }
        deviceMac.text = device?.let { "MAC：${it.mac}" }
    }
}
