package com.app.wlanpass.adapter

import android.content.Context
import com.lib.wifimanager.Device
import com.yzytmac.commonlib.CommonAdapter

/**
 * Adapter for the devices found on the Wi-Fi; each Device is bound to the item layout through the
 * base class.
 */
class DevicesAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<Device>
) : CommonAdapter<Device>(
    context,
    itemLayout,
    brId,
    list.toMutableList(),
    null
)
