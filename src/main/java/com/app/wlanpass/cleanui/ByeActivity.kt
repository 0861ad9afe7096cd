/*
 * Runs a one-shot delay coroutine tied to this activity; there is no other work or input on this
 * screen.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.databinding.ActivityByeBinding
import com.app.wlanpass.utils.EventBus
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The leaving screen: shown for a second, then it tells MainActivity to finish through
 * EventBus.exitEvent and closes.
 */
class ByeActivity : BaseActivity<ActivityByeBinding, BaseViewModel>(R.layout.activity_bye) {

    override fun initView(savedInstanceState: Bundle?) {
        // lifecycleScope cancels the coroutine if the activity is destroyed within the second.
        // Leaving early therefore skips both the exit signal and the finish call.
        lifecycleScope.launch {
            delay(1000L)
            EventBus.exitEvent.value = "exit"
            finish()
        }
    }
}
