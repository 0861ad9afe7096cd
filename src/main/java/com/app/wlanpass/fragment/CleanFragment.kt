/*
 * Wires the clean tab's three entries to their screens and shows one guide each time the tab
 * resumes. Until SPHelper records the scan guide as complete, the guide points at the scan entry;
 * after that it points at the image entry. The choice is made again on every resume.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import com.app.wlanpass.cleanui.ImageDetailActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.cleanui.WechatDetailActivity
import com.app.wlanpass.databinding.FragmentCleanBinding
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SPHelper
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

/**
 * The clean tab: the garbage scan, the image clean and the WeChat clean. While shown, it guides the
 * user to the scan first, then to the image clean.
 */
class CleanFragment : BaseFragment<FragmentCleanBinding, BaseViewModel>(R.layout.fragment_clean) {

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.cleanScan.setOnClickListener {
            // ScanGarbageActivity opens through its launcher object, while the other two screens
            // use a start function of their own.
            ScanGarbageActivity.launcher.start(requireContext())
        }
        dataBinding.cleanImage.setOnClickListener {
            ImageDetailActivity.start(requireContext())
        }
        dataBinding.cleanWechat.setOnClickListener {
            WechatDetailActivity.start(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so that the guides measure the laid-out entries.
        dataBinding.cleanScan.post {
            // The posted block can run after the fragment has left its activity; with no activity
            // the guide is skipped.
            val activity = activity ?: return@post
            if (!SPHelper.isScanGuideComplete()) {
                GuideUtils.showScanGuide(activity, dataBinding.cleanScan)
            } else {
                GuideUtils.showCleanGuideAt(activity, dataBinding.cleanImage)
            }
        }
    }
}
