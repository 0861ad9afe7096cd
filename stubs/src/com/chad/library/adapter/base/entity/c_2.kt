// Stand-in for BaseRecyclerViewAdapterHelper's multi-type item entity (short name as the app calls it).
package com.chad.library.adapter.base.entity

interface c_2 {
    /** The row type the adapter shows this item with. */
    val itemType: Int
}
