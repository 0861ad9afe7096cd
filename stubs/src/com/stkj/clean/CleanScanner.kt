// Stand-in for com.stkj.clean's CleanScanner: finds WeChat's files (tencent/MicroMsg on the storage), grouped by kind.
package com.stkj.clean

import android.content.Context
import android.os.Environment
import com.yzytmac.R
import java.io.File

class CleanScanner private constructor(private val context: Context) {

    fun startScan(listener: ScanListener) {
        val storage = Environment.getExternalStorageDirectory()
        // WeChat's folder names, each with the group its files belong to
        val groups = mapOf(
            "Download" to R.string.cleanlib_receiver_file,
            "image2" to R.string.cleanlib_chat_images_file,
            "video" to R.string.cleanlib_chat_video_file,
            "voice2" to R.string.cleanlib_voice_file,
            "sns" to R.string.cleanlib_wechat_cache_file,
            "cache" to R.string.cleanlib_wechat_cache_file
        ).mapValues { context.getString(it.value) }
        val roots = listOf(
            File(storage, "tencent/MicroMsg"),
            File(storage, "Android/data/com.tencent.mm/MicroMsg")
        )
        FileWalker.walk(
            roots,
            { file ->
                val root = roots.first { file.startsWith(it) }
                file.relativeTo(root).invariantSeparatorsPath.split("/").dropLast(1)
                    .firstNotNullOfOrNull { groups[it] }
            },
            listener::onFileScanned,
            listener::onScanFinished
        )
    }

    companion object {
        fun getInstance(context: Context) = CleanScanner(context.applicationContext)
    }
}
