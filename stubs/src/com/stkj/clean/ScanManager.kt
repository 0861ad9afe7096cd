// Stand-in for com.stkj.clean's ScanManager: finds the images on the device storage, grouped as photos, screenshots and others.
package com.stkj.clean

import android.content.Context
import android.os.Environment
import com.yzytmac.R
import java.io.File

class ScanManager private constructor(private val context: Context) {

    fun startScan(callback: ScanCallback) {
        val photos = context.getString(R.string.cleanlib_photos_file)
        val screenshots = context.getString(R.string.cleanlib_screenshots_file)
        val others = context.getString(R.string.cleanlib_other_images_file)
        FileWalker.walk(
            listOf(Environment.getExternalStorageDirectory()),
            { file ->
                val path = file.absolutePath.lowercase()
                when {
                    file.extension.lowercase() !in IMAGE_TYPES -> null
                    path.contains("screenshot") -> screenshots
                    path.contains("/dcim/") -> photos
                    else -> others
                }
            },
            callback::onFileScanned,
            callback::onScanFinished
        )
    }

    companion object {
        private val IMAGE_TYPES = setOf("jpg", "jpeg", "png", "gif", "webp")

        fun getInstance(context: Context) = ScanManager(context.applicationContext)
    }
}
