/*
 * Runs the cleaning screen: it deletes the passed garbage files through CleanManager while a
 * ten-second trash animation plays, then opens CleanFinishAdActivity. The file list comes through
 * EventBus under "garbageList", while the size and flags come as string extras, and `start` writes
 * both. When cleaning ads are enabled, an ad shows right away, a tips dialog follows at about two
 * seconds, and a reward video follows after the dialog closes. The coin count from the reward
 * callback is read only when the animation ends, so a reward that arrives later is not passed on.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.CleanuilibCleaningActivityBinding
import com.app.wlanpass.databinding.DialogOptimizeBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.EventBus
import com.app.wlanpass.view.CleanTrashView
import com.smilingwifi.android.R
import com.stkj.clean.CleanCallback
import com.stkj.clean.CleanManager
import com.stkj.clean.FileInfo
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleaningActivity : RewardBaseActivity<CleanuilibCleaningActivityBinding, BaseViewModel>(R.layout.cleanuilib_cleaning_activity) {
    /**
     * Bytes shown by the trash view, taken from the extra or picked at random.
     */
    private var garbageSize: Long = 0L
    private var fromCleanGarbage: Boolean = false
    private var coinNum: Int = 0

    private fun showTipsDialog() {
        val dialog = BaseDialog<DialogOptimizeBinding>(
            this,
            R.layout.dialog_optimize,
            DialogDefaults.dialogStyle(),
            0.8f
        )
        dialog.setKeyDown(DismissDialogAction(dialog))
        dialog.show()
        lifecycleScope.launch {
            delay(2000L)
            dialog.dismiss()
            showVideoCallback {
                // Stays 0 unless the reward ad callback runs; passed on as num.
                coinNum = it
            }
        }
    }

    /**
     * All the coroutines started here use lifecycleScope, so their delays are cancelled if the
     * activity is destroyed first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val binding = dataBinding
        // If nothing was stored under the key, the unchecked cast yields null and an empty list is
        // cleaned.
        val garbageList = EventBus.get("garbageList") as ArrayList<FileInfo>? ?: arrayListOf()
        // `start` always writes Long.toString, so a size of 1500L comes back as "1500" and then
        // 1500L. Without the extra, a value in 2,000,000..5,000,000 is chosen.
        garbageSize = intent.extras?.getString("extra_garbage_size")?.toLong() ?: (2000000L..5000000L).random()
        val isCleanNotification = intent.extras?.getString("isCleanNotification")?.toBoolean() ?: false
        val isSpeed = intent.extras?.getString("isSpeed")?.toBoolean() ?: false
        fromCleanGarbage = intent.extras?.getString("fromCleanGarbage")?.toBoolean() ?: false

        // A notification clean shows tip text instead of a byte size.
        if (isCleanNotification) {
            val tipText = getString(R.string.notification_garbage_text)
            binding.trashView.setTipText(tipText, false)
        } else {
            binding.trashView.setTrashSize(garbageSize)
        }
        binding.trashView.startAnimation(10000L)
        binding.trashView.setOnCleanAnimListener(object : CleanTrashView.OnCleanAnimListener {
            // Waits one second after the reset, then hands the current coinNum and
            // fromCleanGarbage to the finish screen and closes this one.
            override fun onFinish() {
                binding.trashView.reset()
                lifecycleScope.launch {
                    delay(1000L)
                    CleanFinishAdActivity.Launcher.start(this@CleaningActivity, null, fromCleanGarbage = fromCleanGarbage, num = coinNum)
                    finish()
                }
            }
        })
        CleanManager.getInstance(this).clean(garbageList, object : CleanCallback {
            override fun onFileCleaned(fileInfo: FileInfo) {
            }

            override fun onComplete() {
            }
        })
        // Tips dialog appears at about 2 s and closes at about 4 s, before the 10 s animation
        // ends.
        if (AdConfig.isCleaningAdEnabled) {
            AdLoader.showLImgRTextAd(binding.adContainer)
            lifecycleScope.launch {
                delay(2000L)
                showTipsDialog()
            }
        }
        AdLoader.preloadRewardVideo(this, AdConfig.POS_MB_SHORT_VIDEO)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, while dataBinding is still reachable.
        dataBinding.trashView.release()
    }

    override fun onRewardAdClose() {
    }

    companion object {
        /**
         * The list goes into the static EventBus store, not into the Intent, and initView reads it
         * back under the same key.
         */
        fun start(context: Context, garbageSize: Long, garbageList: ArrayList<FileInfo>, isCleanNotification: Boolean = false, isSpeed: Boolean = false, fromCleanGarbage: Boolean = false) {
            val intent = Intent(context, CleaningActivity::class.java)
            EventBus.put("garbageList", garbageList)
            val bundle = Bundle().apply {
                putString("extra_garbage_size", garbageSize.toString())
                putString("isCleanNotification", isCleanNotification.toString())
                putString("isSpeed", isSpeed.toString())
                putString("fromCleanGarbage", fromCleanGarbage.toString())
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
