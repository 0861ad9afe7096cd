// Stand-in for com.stkj.clean's scanning core: walks folders off the main thread and groups the files it keeps.
package com.stkj.clean

import android.os.Handler
import android.os.Looper
import java.io.File

internal object FileWalker {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Walks [roots] on a background thread; [groupOf] names each file's group (null skips the file). Each kept
     * file goes to [onFile], then the groups to [onFinished], both on the main thread.
     */
    fun walk(
        roots: List<File>,
        groupOf: (File) -> String?,
        onFile: (FileInfo) -> Unit,
        onFinished: (HashMap<String, ArrayList<FileInfo>>) -> Unit
    ) {
        Thread {
            val groups = HashMap<String, ArrayList<FileInfo>>()
            roots.filter { it.isDirectory }.forEach { root ->
                root.walkTopDown().filter { it.isFile }.forEach { file ->
                    groupOf(file)?.let { group ->
                        val info = FileInfo(file.absolutePath, file.length())
                        groups.getOrPut(group) { ArrayList() }.add(info)
                        handler.post { onFile(info) }
                    }
                }
            }
            handler.post { onFinished(groups) }
        }.start()
    }
}
