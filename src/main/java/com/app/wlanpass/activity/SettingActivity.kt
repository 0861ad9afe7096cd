/*
 * Settings screen whose title comes from a string resource. It has a single feedback item, and
 * tapping that item opens FeedBackActivity.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.databinding.ActivitySettingBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class SettingActivity :
    BaseActivity<ActivitySettingBinding, BaseViewModel>(R.layout.activity_setting) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityAboutTitleBar, getString(R.string.setting))

        // The item gets its icon and label here; clickAction runs when the row is tapped.
        setupItem(dataBinding.feedBack,
        R.drawable.ic_yijianfankui28r9,
        getString(R.string.feed_back),
        clickAction = {
        startActivity(Intent(this, FeedBackActivity::class.java))
        })
    }
}
