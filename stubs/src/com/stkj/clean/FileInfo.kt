// Stand-in for com.stkj.clean's FileInfo: one file found by a scan, selectable for cleaning.
package com.stkj.clean

import java.io.Serializable

class FileInfo(val path: String, val size: Long, var isSelect: Boolean = false) : Serializable
