/*
 * Runs a storage scan through ScanManager and shows a running byte total in the header while files
 * arrive. When the scan ends, it turns the grouped result into a four-column grid of group headers
 * and image tiles. selectedSize starts as the bytes of the pre-checked files and then follows the
 * adapter's select-change callback, which also refreshes the clean button. The button sends the
 * selected FileInfo objects to CleaningActivity, and back returns selectedSize as "cleanSize".
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.app.wlanpass.databinding.ActivityImageDetailBinding
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.utils.FileSizeFormatter
import com.chad.library.adapter.base.entity.c_2
import com.smilingwifi.android.R
import com.stkj.clean.FileInfo
import com.stkj.clean.ScanCallback
import com.stkj.clean.ScanManager
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

import java.io.File

class ImageDetailActivity : BaseActivity<ActivityImageDetailBinding, BaseViewModel>(R.layout.activity_image_detail) {

    /**
     * Replaced by the callback's map when the scan finishes.
     */
    private var scanResult: HashMap<String, ArrayList<FileInfo>> = HashMap()
    /**
     * Flat list of every scanned file across all groups, filled by buildGroupItems and walked by
     * cleanSelected.
     */
    private val fileList = arrayListOf<FileInfo>()

    private var scannedSize = 0L
    private var selectedSize = 0L
    private var totalSize = 0L

    /**
     * Time of the last header refresh, used to throttle onFileScanned.
     */
    private var lastUpdateTime = 0L

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImageDetailActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.cleanuilibTitleBar,
            getString(R.string.image_clean_text)
        )
        dataBinding.cleanuilibImageDetailButton.text = getString(R.string.clean_format_text, "")
        ScanManager.getInstance(this).startScan(object : ScanCallback {

            override fun onFileScanned(pFileInfo: FileInfo) {
                // Added on every callback, even when the refresh is skipped, so the final total in
                // onScanFinished covers all files.
                scannedSize += pFileInfo.size
                // Refresh the shown size at most every 50 ms
                if (System.currentTimeMillis() - lastUpdateTime >= 50) {
                    // totalSize is never reassigned here, so it stays 0 and this holds once any
                    // bytes have been scanned.
                    if (scannedSize > totalSize) {
                        dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                        dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                    }
                    lastUpdateTime = System.currentTimeMillis()
                }
            }

            override fun onScanFinished(pScanResult: HashMap<String, ArrayList<FileInfo>>) {
                scanResult = pScanResult
                val data = buildGroupItems(pScanResult)
                // Must run after buildGroupItems, which adds the sizes of the pre-checked files to
                // selectedSize.
                updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
                if (scannedSize > totalSize){
                    dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                    dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                }else{
                    // Nothing was scanned, so the finish screen opens after a delay instead of the
                    // list.
                    showFinishAdDelayed()
                }
                setupData(data)
            }
        })
        dataBinding.cleanuilibImageDetailButton.setOnClickListener {
            cleanSelected()
        }

    }

    /**
     * The index passed to each ChildItem is its group header's position in the flat list: each
     * header takes one slot before its children. For groups of 3 and 2 files, the indexes are 0
     * and 4.
     */
    private fun buildGroupItems(pScanResult: HashMap<String, ArrayList<FileInfo>>): ArrayList<c_2> {
        var data = arrayListOf<c_2>()
        var index = 0
        pScanResult.keys.forEach { key ->
            var childItems = pScanResult[key]!!
            var group = GroupItem(key)
            // The group whose key matches the photos string starts unchecked, so its files are not
            // counted in selectedSize.
            if (getString(R.string.cleanlib_photos_file) == key){
                group.checked = false
            }
            // Appends without clearing, so fileList holds exactly one scan's files only if this
            // runs once.
            fileList.addAll(childItems)
            childItems.forEach {
                // Each file's selection starts as its group's checked state.
                it.isSelect = group.checked
                group.addSubItem(ChildItem(it, index, 8))
                if (it.isSelect) {
                    selectedSize += it.size
                }
            }
            data.add(group)
            index += childItems.size + 1
        }

        return data
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra("cleanSize", selectedSize))
        super.onBackPressed()
    }

    private fun cleanSelected() {
        var selectedList = arrayListOf<FileInfo>()
        var selectedTotal: Long = 0
        fileList.forEach {
            if (it.isSelect) {
                selectedList.add(it)
                selectedTotal += it.size
            }
        }
        // With nothing selected, a toast is shown and the screen stays open.
        if (selectedList.size <= 0) {
            Toast.makeText(this, getString(R.string.please_select_file_text), Toast.LENGTH_SHORT).show()
            return
        }
        // The selection is recomputed from isSelect here instead of using selectedSize.
        CleaningActivity.start(this, selectedTotal, selectedList)
        finish()
    }

    fun updateCleanButton(button: TextView, cleanSize: Long) {
        // A zero or negative size leaves the button blank and disabled.
        if (cleanSize > 0){
            button.text = getString(R.string.clean_format_text, FileSizeFormatter.formatSize(cleanSize))
            button.isEnabled = true
        }else{
            button.text = getString(R.string.clean_format_text, "")
            button.isEnabled = false
        }
    }

    private fun setupData(buildData: ArrayList<c_2>) {
        val adapter = RecycleViewAdapter(buildData, this)
        dataBinding.cleanuilibImageDetailRv.adapter = adapter
        val manager = GridLayoutManager(this, 4)
        // Child tiles take 1 of the 4 columns, and every other view type spans a full row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    RecycleViewAdapter.getChildViewType() -> 1
                    else -> manager.spanCount
                }
            }
        }
        dataBinding.cleanuilibImageDetailRv.layoutManager = manager
        // size is added or subtracted depending on whether the item was checked or unchecked.
        adapter.setOnSelectChangeListener { size: Long, added: Boolean ->
            if (added) {
                selectedSize += size
            } else {
                selectedSize -= size
            }
            updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
        }
        adapter.setOnItemClickListener(object : RecycleViewAdapter.OnItemClickListener {
            override fun onItemClick(pChildItem: ChildItem) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.run {
                        val file = File(pChildItem.fileInfo.path)
                        // The authority is built from the package name and must match a declared
                        // FileProvider. A file outside its configured paths, or having no app that
                        // can view the image, ends in the catch below.
                        var uri = FileProvider.getUriForFile(this@ImageDetailActivity, "$packageName.cleanuilib.fileProvider", file)
                        setDataAndType(uri, "image/*")
                        // Lets the viewer read the content URI without storage permission.
                        setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        this@ImageDetailActivity.startActivity(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    private fun showFinishAdDelayed() {
        // Posts to the current thread's looper. After 1.5 s it opens the finish screen with the
        // scanned size and closes this one.
        Handler().postDelayed({
            CleanFinishAdActivity.start(this, FileSizeFormatter.formatSize(scannedSize), noGrabage = true)
            finish()
        }, 1500)
    }
}
