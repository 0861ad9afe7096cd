/*
 * Shows the About screen: a title bar, the installed version name read from the package manager,
 * and two rows that open the bundled service agreement and privacy policy HTML pages in
 * WebActivity.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import com.app.wlanpass.databinding.ActivityAboutBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.permissionlib.WebActivity

class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel>(R.layout.activity_about) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityAboutTitleBar, getString(R.string.about))
        // Flag 0 asks for basic package info only, and versionName is formatted into the version
        // text resource.
        val appVersionName = packageManager.getPackageInfo(packageName, 0).versionName
        dataBinding.activityAboutAppVersion.text = getString(R.string.activity_about_app_version_text, appVersionName)

        setupItem(dataBinding.serviceAgreement, R.drawable.ic_fuwuxieyi20, getString(R.string.service_agreement_text)) {
            WebActivity.start(this@AboutActivity, "file:///android_asset/service.html", 300)
        }

        setupItem(dataBinding.privacyPolicy, R.drawable.ic_yinsizhengce2345, getString(R.string.privacy_policy_text)) {
            WebActivity.start(this@AboutActivity, "file:///android_asset/privacy.html", 300)
        }
    }

}
