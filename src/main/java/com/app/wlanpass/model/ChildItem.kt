package com.app.wlanpass.model

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.chad.library.adapter.base.entity.c_2
import com.stkj.clean.FileInfo

/**
 * One file of a group, shown as a cell of the four-column grid. [groupIndex] is the index the
 * detail screen gave its group, [padding] the cell's padding in dp.
 */
class ChildItem(
    val fileInfo: FileInfo,
    groupIndex: Int,
    val padding: Int,
    override val itemType: Int = RecycleViewAdapter.getChildViewType()
) : c_2
