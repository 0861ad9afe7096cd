/*
 * Shows scanned files as one flat list, with each group row followed by its file cells. rows is
 * built once from the input by placing each GroupItem's subItems after it, and view types come
 * from each item's itemType. Checkbox taps go to checkGroup or checkChild. These flip isSelect on
 * the FileInfo objects held by the items and report the changed byte total to onSelectChange. They
 * also keep a group's checked flag equal to whether all its files are selected.
 */
package com.app.wlanpass.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.utils.FileSizeFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.c_2
import com.smilingwifi.android.R
import java.io.File

/**
 * The scanned files of the detail screens: each group as a full-width row, its files below it as
 * cells. Checking a file or a whole group selects it for cleaning and reports the size that
 * changed; tapping a file's picture opens it.
 */
class RecycleViewAdapter(data: List<c_2>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_GROUP = 0
        private const val TYPE_CHILD = 1

        /**
         * TYPE_CHILD is private, so code outside this class compares view types against this
         * getter.
         */
        fun getChildViewType(): Int = TYPE_CHILD
    }

    interface OnItemClickListener {
        fun onItemClick(pChildItem: ChildItem)
    }

    /** The groups with their files right after each, in the order shown. */
    private val rows = ArrayList<c_2>().apply {
        // The list is built once here. Adding to data or to a group's subItems later does not
        // change what is shown.
        data.forEach { item ->
            add(item)
            // Only a GroupItem pulls in its children. A ChildItem placed directly in data appears
            // once and has no group to keep in step.
            if (item is GroupItem) addAll(item.subItems)
        }
    }
    /**
     * Optional. Selection still changes without it; only the size report is skipped.
     */
    private var onSelectChange: ((Long, Boolean) -> Unit)? = null
    private var onItemClickListener: OnItemClickListener? = null

    /** Told the size of the files whose selection changed and whether they were added. */
    fun setOnSelectChangeListener(listener: (size: Long, added: Boolean) -> Unit) {
        onSelectChange = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = rows.size

    /**
     * onCreateViewHolder builds a child holder for any type other than TYPE_GROUP.
     */
    override fun getItemViewType(position: Int): Int = rows[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // If an item's type and class disagree, onBindViewHolder matches neither branch and leaves
        // that row unbound.
        return if (viewType == TYPE_GROUP) {
            GroupHolder(inflater.inflate(R.layout.item_clean_group, parent, false))
        } else {
            ChildHolder(inflater.inflate(R.layout.item_clean_child, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        if (holder is GroupHolder && item is GroupItem) {
            holder.title.text = item.title
            // The size sums every file in the group, selected or not. For example, files of 2 MB
            // and 3 MB show 5 MB.
            holder.size.text = FileSizeFormatter.formatSize(item.subItems.sumOf { it.fileInfo.size })
            // Clearing the listener first matters on a recycled holder. Setting isChecked would
            // otherwise fire the previous row's callback and change that row's selection.
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = item.checked
            // A new lambda is attached on every bind so the tap refers to this row's item, not a
            // recycled one.
            holder.check.setOnCheckedChangeListener { _, isChecked -> checkGroup(item, isChecked) }
        } else if (holder is ChildHolder && item is ChildItem) {
            // item.padding is in dp. For example, 4 at density 2.0 gives 8 px on every side; the
            // fraction is truncated.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, item.padding.toFloat(), context.resources.displayMetrics
            ).toInt()
            holder.itemView.setPadding(padding, padding, padding, padding)
            val file = File(item.fileInfo.path)
            holder.name.text = file.name
            Glide.with(context).load(file).centerCrop().into(holder.image)
            // Only the picture opens the file. Tapping elsewhere on the cell does nothing beyond
            // the checkbox.
            holder.image.setOnClickListener { onItemClickListener?.onItemClick(item) }
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = item.fileInfo.isSelect
            holder.check.setOnCheckedChangeListener { _, isChecked -> checkChild(item, isChecked) }
        }
    }

    /** Selects or clears every file of the group; the listener gets the size of those that changed. */
    private fun checkGroup(group: GroupItem, checked: Boolean) {
        // The group flag is set even when none of its files change.
        group.checked = checked
        // Only files whose state actually flips are counted, so already-matching files are never
        // reported twice.
        var changed = 0L
        group.subItems.forEach {
            if (it.fileInfo.isSelect != checked) {
                it.fileInfo.isSelect = checked
                changed += it.fileInfo.size
            }
        }
        // The whole group reports one total, or nothing if every file already matched. For
        // example, checking a group with 1 MB selected and 2 MB unselected reports (2 MB, true).
        if (changed > 0) onSelectChange?.invoke(changed, checked)
        // Redraws every row so the child checkboxes show their new state. Binding clears each
        // listener before setting isChecked, so this redraw does not call checkChild back.
        notifyDataSetChanged()
    }

    /** Selects or clears one file; its group counts as checked while all its files are selected. */
    private fun checkChild(child: ChildItem, checked: Boolean) {
        // Returns early when the state is unchanged, so the same file's size is not reported
        // twice.
        if (child.fileInfo.isSelect == checked) return
        child.fileInfo.isSelect = checked
        onSelectChange?.invoke(child.fileInfo.size, checked)
        // A linear search through rows for the owning group. A file with no group only changes its
        // own state.
        val group = rows.firstOrNull { it is GroupItem && it.subItems.contains(child) } as GroupItem?
        if (group != null && group.checked != group.subItems.all { it.fileInfo.isSelect }) {
            // The flag flips only when it disagrees with all-selected. Checking the last
            // unselected file turns the group on, and clearing any file turns it off.
            group.checked = !group.checked
            // Only the group row is redrawn. Its listener is cleared while binding, so checkGroup
            // does not run and undo the single change.
            notifyItemChanged(rows.indexOf(group))
        }
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.clean_group_title)
        val size: TextView = view.findViewById(R.id.clean_group_size)
        val check: CheckBox = view.findViewById(R.id.clean_group_check)
    }

    private class ChildHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.clean_child_image)
        val name: TextView = view.findViewById(R.id.clean_child_name)
        val check: CheckBox = view.findViewById(R.id.clean_child_check)
    }
}
