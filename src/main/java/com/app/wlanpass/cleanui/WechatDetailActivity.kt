/*
 * Runs a cleanup scan through CleanScanner, shows the growing scanned size while files arrive,
 * then lists the results as groups in a four-column grid where the user picks files to clean. Scan
 * callbacks add to scannedSize; onScanFinished calls buildGroups, which fills allFiles and seeds
 * selectedSize, then hands the items to setupRecycler, whose selection listener keeps selectedSize
 * and the clean button in step. cleanSelected reads isSelect across allFiles and passes the picked
 * files to CleaningActivity. If the scanned size is not above totalSize, which nothing in this
 * class moves off 0, a finish screen opens after 1.5 s instead.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.wlanpass.adapter.RecycleViewAdapter
import com.app.wlanpass.databinding.ActivityImageDetailBinding
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.utils.FileSizeFormatter
import com.chad.library.adapter.base.entity.c_2
import com.smilingwifi.android.R
import com.stkj.clean.CleanScanner
import com.stkj.clean.FileInfo
import com.stkj.clean.ScanListener
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WechatDetailActivity : BaseActivity<ActivityImageDetailBinding, BaseViewModel>(R.layout.activity_image_detail) {

    private var lastUpdateTime = 0L
    private var scannedSize = 0L
    private var totalSize = 0L
    private var selectedSize = 0L
    /**
     * Replaced by the map from onScanFinished; it is not read anywhere in this class.
     */
    private var scanResult = HashMap<String, ArrayList<FileInfo>>()
    /**
     * Flat list of every scanned file across all groups, which cleanSelected walks to find the
     * picked ones.
     */
    private val allFiles = ArrayList<FileInfo>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WechatDetailActivity::class.java))
        }
    }

    /**
     * Turns each key of the scan map into a GroupItem whose children are its files, and has the
     * side effects of appending to allFiles and adding preselected sizes to selectedSize.
     */
    private fun buildGroups(pScanResult: HashMap<String, ArrayList<FileInfo>>): ArrayList<c_2> {
        val result = ArrayList<c_2>()
        var index = 0
        pScanResult.keys.forEach { key ->
            val files = pScanResult[key]!!
            val group = GroupItem(key)
            // The group whose key matches the cleanlib_receiver_file string starts unchecked, so
            // its files begin unselected and add nothing to selectedSize.
            if (getString(R.string.cleanlib_receiver_file) == key) {
                group.checked = false
            }
            allFiles.addAll(files)
            files.forEach { file ->
                file.isSelect = group.checked
                group.addSubItem(ChildItem(file, index, 8, RecycleViewAdapter.getChildViewType()))
                if (file.isSelect) {
                    selectedSize += file.size
                }
            }
            result.add(group)
            // index moves past the group's files plus one, so with groups of 3 and 2 files the
            // first group's children get 0 and the second's get 4.
            index += files.size + 1
        }
        return result
    }

    /**
     * Recomputes the total from each file's isSelect flag rather than from selectedSize. With
     * nothing picked it only shows a toast and the screen stays open.
     */
    private fun cleanSelected() {
        val selectedFiles = ArrayList<FileInfo>()
        var selectedTotal = 0L
        allFiles.forEach { file ->
            if (file.isSelect) {
                selectedFiles.add(file)
                selectedTotal += file.size
            }
        }
        if (selectedFiles.size <= 0) {
            Toast.makeText(this, getString(R.string.please_select_file_text), Toast.LENGTH_SHORT).show()
        } else {
            CleaningActivity.start(this, selectedTotal, selectedFiles)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.cleanuilibTitleBar, getString(R.string.wechat_clean_text))
        updateCleanButton(dataBinding.cleanuilibImageDetailButton, 0)
        dataBinding.cleanuilibImageDetailButton.isEnabled = false

        // onFileScanned keeps a running total; onScanFinished decides between showing the list and
        // the nothing-to-clean screen.
        CleanScanner.getInstance(this).startScan(object : ScanListener {
            override fun onFileScanned(fileInfo: FileInfo) {
                scannedSize += fileInfo.size
                // Refresh the size display at most every 50 ms
                if (System.currentTimeMillis() - lastUpdateTime >= 50) {
                    // Both the size text and the hidden icon change only once scannedSize is above
                    // totalSize.
                    if (scannedSize > this@WechatDetailActivity.totalSize) {
                        dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                        dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                    }
                    lastUpdateTime = System.currentTimeMillis()
                }
            }

            override fun onScanFinished(data: HashMap<String, ArrayList<FileInfo>>) {
                scanResult = data
                val items = buildGroups(data)
                // With nothing found, the delayed jump runs in lifecycleScope, so it is cancelled
                // if the activity is destroyed during the 1.5 s wait.
                if (scannedSize > this@WechatDetailActivity.totalSize) {
                    dataBinding.cleanuilibImageDetailIcon.visibility = View.GONE
                    dataBinding.cleanuilibImageDetailSize.text = FileSizeFormatter.formatSize(scannedSize)
                    updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
                } else {
                    lifecycleScope.launch {
                        delay(1500)
                        CleanFinishAdActivity.start(
                            this@WechatDetailActivity,
                            FileSizeFormatter.formatSize(scannedSize),
                            noGrabage = true
                        )
                        finish()
                    }
                }
                // The list is set up in both branches.
                setupRecycler(items)
            }
        })

        dataBinding.cleanuilibImageDetailButton.setOnClickListener {
            cleanSelected()
        }
    }

    private fun setupRecycler(buildData: ArrayList<c_2>) {
        val adapter = RecycleViewAdapter(buildData, this)
        dataBinding.cleanuilibImageDetailRv.adapter = adapter
        val layoutManager = GridLayoutManager(this, 4)
        // Child cells take one of the four columns; any other item type, such as a group header,
        // fills the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                return if (RecycleViewAdapter.getChildViewType() == type) {
                    1
                } else {
                    layoutManager.spanCount
                }
            }
        }
        dataBinding.cleanuilibImageDetailRv.layoutManager = layoutManager
        // Keeps selectedSize in step with ticks in the list; the button is disabled whenever the
        // total is not above 0.
        adapter.setOnSelectChangeListener { cleanSize, isSelect ->
            if (isSelect) {
                selectedSize += cleanSize
            } else {
                selectedSize -= cleanSize
            }
            updateCleanButton(dataBinding.cleanuilibImageDetailButton, selectedSize)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Hands the current selection size back to the caller under "cleanSize".
        intent.putExtra("cleanSize", selectedSize)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    fun updateCleanButton(button: TextView, cleanSize: Long) {
        if (cleanSize > 0) {
            button.text = getString(R.string.clean_format_text, FileSizeFormatter.formatSize(cleanSize))
            button.isEnabled = true
        } else {
            button.text = getString(R.string.clean_format_text, "")
            button.isEnabled = false
        }
    }
}
