/*
 * Binds task rows through the base adapter, then gives each row's b view a tap handler. The
 * handler passes the tapped view, the row position and that row's TaskInfo to onItemClick. A null
 * onItemClick makes taps do nothing.
 */
package com.app.wlanpass.adapter

import android.content.Context
import android.view.View
import com.app.wlanpass.databinding.ItemCenterTaskSpeedBinding
import com.yzytmac.commonlib.CommonAdapter
import com.yzytmac.http.TaskInfo

/**
 * Adapter for the task center's rows. It binds each TaskInfo through the base class and routes
 * button taps to onItemClick.
 */
class TaskAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<TaskInfo>,
    onItemClick: ((View, Int, TaskInfo) -> Unit)?
) : CommonAdapter<TaskInfo>(
    context,
    itemLayout,
    brId,
    list.toMutableList(),
    onItemClick
) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast requires itemLayout to inflate an ItemCenterTaskSpeedBinding. Any other item
        // layout throws ClassCastException here.
        val binding = holder.dataBinding as ItemCenterTaskSpeedBinding
        // position is captured at bind time. If rows move without a rebind, the handler reports
        // the old position and looks up list by it.
        binding.b.setOnClickListener { view ->
            onItemClick?.invoke(view, position, list[position])
        }
    }
}
