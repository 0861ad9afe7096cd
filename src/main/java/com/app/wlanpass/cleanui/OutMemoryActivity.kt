/*
 * Reads system memory figures and shows the share in use, with a close button and a clean button.
 * Clean starts CleaningActivity in speed mode with a random size and an empty file list, then
 * closes this prompt. Close only finishes the activity.
 */
package com.app.wlanpass.cleanui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.databinding.ActivityOutMemoryBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import java.util.Random

/**
 * The prompt shown when the user leaves the app with the home key: how much memory is in use, and
 * a button that starts the clean.
 */
class OutMemoryActivity : BaseActivity<ActivityOutMemoryBinding, BaseViewModel>(R.layout.activity_out_memory) {

    companion object {
        fun start(context: Context) {
            // Started from the receiver, outside any activity task.
            context.startActivity(Intent(context, OutMemoryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getMemoryInfo fills in this object rather than returning a new one.
        val memoryInfo = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // This is the integer percent of total memory not available. For example, 4 GB total with
        // 1 GB available gives 75. A zero total shows 0 instead of dividing by zero.
        val usedPercent = if (memoryInfo.totalMem > 0) (memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem else 0
        dataBinding.outMemoryPercent.text = "手机内存已占用$usedPercent%，清理一下更流畅"
        dataBinding.outMemoryClose.setOnClickListener { finish() }
        dataBinding.outMemoryClean.setOnClickListener {
            // A memory clean has no files; its size is 300..699 MB, as the Wi-Fi header's quick boost.
            CleaningActivity.start(this, (Random().nextInt(400) + 300).toLong() * 1024 * 1024, arrayListOf(), isSpeed = true)
            // Finishing right after the start keeps this prompt from showing again on back.
            finish()
        }
    }
}
