// Stand-in for com.stkj.clean's CleanManager: deletes the files it is given.
package com.stkj.clean

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

interface CleanCallback {
    fun onFileCleaned(fileInfo: FileInfo)

    fun onComplete()
}

class CleanManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    /** Deletes each file on a background thread, reporting each, then the end, on the main thread. */
    fun clean(files: List<FileInfo>, callback: CleanCallback) {
        val toClean = ArrayList(files)
        Thread {
            toClean.forEach { info ->
                File(info.path).delete()
                handler.post { callback.onFileCleaned(info) }
            }
            handler.post { callback.onComplete() }
        }.start()
    }

    companion object {
        fun getInstance(context: Context) = CleanManager()
    }
}
