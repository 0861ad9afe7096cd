/*
 * A group row that holds its ChildItem files in insertion order; itemType marks it as the
 * adapter's group type.
 */
package com.app.wlanpass.model

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.chad.library.adapter.base.entity.c_2

/**
 * A titled group of scanned files, shown as a full-width row above its files. Checked by default:
 * a checked group preselects its files.
 */
class GroupItem(val title: String) : c_2 {
    var checked = true
    val subItems = ArrayList<ChildItem>()

    override val itemType: Int
        get() = RecycleViewAdapter.TYPE_GROUP

    /**
     * Appends at the end with no duplicate check.
     */
    fun addSubItem(item: ChildItem) {
        subItems.add(item)
    }
}
