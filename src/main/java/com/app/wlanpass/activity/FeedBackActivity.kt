/*
 * Feedback form: the submit button requires both the message field and the contact field to be
 * non-empty. It then waits one second, shows a success toast and closes the screen.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.databinding.ActivityFeedBackBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Desc: 反馈
 */
class FeedBackActivity :
    BaseActivity<ActivityFeedBackBinding, BaseViewModel>(R.layout.activity_feed_back) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityFeedbackTitleBar, getString(R.string.feedback))

        dataBinding.activityFeedbackSubmit.setOnClickListener {
            // If either field is empty, the warning is shown; `or` evaluates both checks.
            if (TextUtils.isEmpty(dataBinding.activityFeedbackInput.text) or TextUtils.isEmpty(dataBinding.activityFeedbackContact.text)) {
                Toast.makeText(this, "反馈内容不能为空！", Toast.LENGTH_SHORT).show()
            } else {
                // lifecycleScope cancels the delay if the activity is destroyed first, and the
                // toast and finish are then skipped.
                lifecycleScope.launch {
                    delay(1000)
                    Toast.makeText(this@FeedBackActivity, "反馈成功", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

}
