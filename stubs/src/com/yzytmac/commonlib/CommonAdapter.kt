// Stand-in for com.yzytmac.commonlib.CommonAdapter: a RecyclerView adapter that binds each item of a list to a
// data-binding layout through its BR variable id.
package com.yzytmac.commonlib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Shows each item of [list] in [itemLayout] as its variable [brId]; a tap on a row calls [onItemClick]. */
open class CommonAdapter<T>(
    val context: Context,
    @LayoutRes private val itemLayout: Int,
    private val brId: Int,
    var list: MutableList<T>,
    val onItemClick: ((View, Int, T) -> Unit)?
) : RecyclerView.Adapter<CommonAdapter.MyViewHolder>() {

    open class MyViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), itemLayout, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.dataBinding.setVariable(brId, item)
        holder.dataBinding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, position, item) }
    }

    override fun getItemCount(): Int = list.size
}
