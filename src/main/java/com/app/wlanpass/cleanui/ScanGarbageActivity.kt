/*
 * Starts a CleanScanner scan on open and updates a running total as each file arrives. When the
 * scan finishes, the received-files group is dropped from the result map, files is filled from the
 * rest, and the total is recomputed from it. It then lists each group's size. The clean button
 * hands the total and files to CleaningActivity and closes this screen.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.databinding.ActivityScanGarbageBinding
import com.app.wlanpass.utils.FileSizeFormatter
import com.smilingwifi.android.R
import com.stkj.clean.CleanScanner
import com.stkj.clean.FileInfo
import com.stkj.clean.ScanListener
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * Scans for garbage files, shows each group found with its size and the total, and hands every
 * file found to CleaningActivity, except the received files, which the user keeps.
 */
class ScanGarbageActivity : BaseActivity<ActivityScanGarbageBinding, BaseViewModel>(R.layout.activity_scan_garbage) {
    /**
     * Filled only in onScanFinished. Until then a tap on the button sends an empty list.
     */
    private val files = ArrayList<FileInfo>()
    /**
     * Holds a running sum during the scan, then is replaced by the total of the kept files. That
     * way, received files counted during the scan drop out of the figure.
     */
    private var scannedSize = 0L

    companion object {
        /**
         * One shared launcher with no state; every call simply starts the activity.
         */
        val launcher = ScanGarbageLauncher()
    }

    class ScanGarbageLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanGarbageActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.scanGarbageTitleBar, getString(R.string.clean_rubbish))
        // The size shows zero formatted until the first file is reported.
        dataBinding.scanGarbageSize.text = FileSizeFormatter.formatSize(0)
        dataBinding.scanGarbageButton.text = "正在扫描…"
        CleanScanner.getInstance(this).startScan(object : ScanListener {
            override fun onFileScanned(fileInfo: FileInfo) {
                // Counts every scanned file, including received files that are removed once the
                // scan ends.
                scannedSize += fileInfo.size
                dataBinding.scanGarbageSize.text = FileSizeFormatter.formatSize(scannedSize)
            }

            override fun onScanFinished(data: HashMap<String, ArrayList<FileInfo>>) {
                // Removed by its localized group name. If no group has that exact key, nothing is
                // removed and those files are kept.
                data.remove(getString(R.string.cleanlib_receiver_file))
                data.values.forEach { files.addAll(it) }
                // For example, 30 MB scanned with 5 MB of received files gives 25 MB here.
                scannedSize = files.sumOf { it.size }
                dataBinding.scanGarbageSize.text = FileSizeFormatter.formatSize(scannedSize)
                // One line per remaining group: its name, two spaces, then its formatted size, in
                // the map's iteration order.
                dataBinding.scanGarbageGroups.text = data.entries.joinToString("\n") { (group, groupFiles) ->
                    "$group  ${FileSizeFormatter.formatSize(groupFiles.sumOf { it.size })}"
                }
                // Nothing found leaves the button disabled.
                dataBinding.scanGarbageButton.text = getString(R.string.clean_format_text, FileSizeFormatter.formatSize(scannedSize))
                dataBinding.scanGarbageButton.isEnabled = files.isNotEmpty()
            }
        })
        dataBinding.scanGarbageButton.setOnClickListener {
            // The same total shown on the button is passed along, and finishing keeps the scan
            // screen off the back stack.
            CleaningActivity.start(this, scannedSize, files, fromCleanGarbage = true)
            finish()
        }
    }
}
