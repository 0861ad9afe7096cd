// Stand-in for com.stkj.clean's StreamCopier: copies a stream into a file.
package com.stkj.clean

import java.io.File
import java.io.InputStream

object StreamCopier {
    /** Copies [input] into [file] and closes it; the number of bytes copied, -1 on failure. */
    fun copy(file: File, input: InputStream): Int = try {
        input.use { source -> file.outputStream().use { source.copyTo(it).toInt() } }
    } catch (e: Exception) {
        -1
    }
}
