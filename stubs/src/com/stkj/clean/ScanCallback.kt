// Stand-in for com.stkj.clean's scan callbacks (ScanManager's images, CleanScanner's WeChat files).
package com.stkj.clean

interface ScanCallback {
    fun onFileScanned(pFileInfo: FileInfo)

    /** The files by group name. */
    fun onScanFinished(pScanResult: HashMap<String, ArrayList<FileInfo>>)
}

interface ScanListener {
    fun onFileScanned(fileInfo: FileInfo)

    /** The files by group name. */
    fun onScanFinished(data: HashMap<String, ArrayList<FileInfo>>)
}
