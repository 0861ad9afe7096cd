package com.app.wlanpass.utils

import java.util.Locale

object FileSizeFormatter {

    /** Bytes as B, KB, MB or GB (1024 steps), one decimal above bytes, e.g. 1536 -> "1.5KB". */
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        val units = arrayOf("KB", "MB", "GB")
        var size = bytes / 1024.0
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit])
    }
}
