/*
 * Shows a fixed statement page: initView only sets the title bar text, and everything else comes
 * from the layout.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import com.app.wlanpass.databinding.ActivityShareProtocalBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class ShareProtocalActivity :
    BaseActivity<ActivityShareProtocalBinding, BaseViewModel>(R.layout.activity_share_protocal) {
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityTitleBar, "热点互助分享计划服务声明")
    }
}
