/*
 * Shows the result screen after a clean, speed-up or power-saving run, with an optional ad and a
 * promo card, and for users who have not finished the first guide, a countdown dialog one second
 * after opening. Launcher.start packs the extras that initView reads to pick the title and coin
 * count. Every exit goes through onBackPressed, which logs an event and, when ads are on, opens
 * FinishSplashActivity with request code 1111. onActivityResult then answers that code by routing
 * onward and finishing. The dialog's timer is held in autoNextTimer so that dismissing the dialog
 * or destroying the activity can stop it.
 */
package com.app.wlanpass.cleanui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.databinding.ActivityCleanFinishAdBinding
import com.app.wlanpass.databinding.DialogAutoNextBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.Logger
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.scaleAnimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanFinishAdActivity : BaseActivity<ActivityCleanFinishAdBinding, BaseViewModel>(R.layout.activity_clean_finish_ad) {

    /**
     * Set only by the rect click and read once by onBackPressed, which then resets it, so only the
     * back press that follows the click logs the test event.
     */
    private var rectClicked = false
    private var autoNextTimer: CountDownTimer? = null


    override fun initView(savedInstanceState: Bundle?) {
        // The garbage flag wins over the charge flag, so fromCleanGarbage=true with
        // fromCharge=false still gives clean_rubbish; with both extras missing the defaults give
        // phone_speed.
        val fromCharge = intent?.getBooleanExtra("fromCharge", true) ?: true
        val fromCleanGarbage = intent?.getBooleanExtra("fromCleanGarbage", false) ?: false
        var title = getString(R.string.phone_speed)
        if (fromCleanGarbage) {
            title = getString(R.string.clean_rubbish)
        } else if (!fromCharge) {
            title = getString(R.string.phone_save_power)
        }
        setupTitleBar(
            dataBinding.cleanuilibCleanFinishBack,
            title,
            clickListener = {
                onBackPressed()
            })
        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
        if (AdConfig.isRectVisible()) {
            dataBinding.rect.visibility = View.VISIBLE
        } else {
            dataBinding.rect.visibility = View.GONE
        }
        dataBinding.hand.visibility = if (!AdConfig.isRectVisible()) View.GONE else View.VISIBLE
        dataBinding.rect.setOnClickListener {
            rectClicked = true
            onBackPressed()
        }
        dataBinding.hand.scaleAnimal()

        if (GuideUtils.hasCompletedFirstGuide()) {
            dataBinding.ivHongbao.setImageResource(R.drawable.red_pack_item_hongbao)
            dataBinding.rectName.text = "现在去领钱"
            dataBinding.rectDes.text = "进入首页,可直接提现20—100元"
        } else {
            // Needs non-null extras; Launcher.start always writes "num", defaulting to 0, which
            // later makes showAutoNextDialog return without a dialog.
            val coin = intent.extras!!.getInt("num")
            // The coroutine belongs to lifecycleScope, so if the activity is destroyed within the
            // one-second delay it is cancelled and no dialog is shown.
            lifecycleScope.launch {
                delay(1000)
                showAutoNextDialog(coin)
            }
        }


    }

    @SuppressLint("SetTextI18n")
    class AutoNextTimer(
        val dialog: BaseDialog<DialogAutoNextBinding>,
        val activity: CleanFinishAdActivity,
        val num: Int
    ) : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            // onDestroy cancels the timer, so this runs only on a live activity.
            if (!activity.isDestroyed) {
                dialog.dismiss()
            }
            activity.onBackPressed()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the remaining time, so 3998 ms shows as 3s.
            dialog.dialogBinding.autoDialogCash.text = "继续领钱(${millisUntilFinished / 1000}s)"
        }

    }

    class ExitClickListener(
        val dialog: BaseDialog<DialogAutoNextBinding>,
        val activity: CleanFinishAdActivity,
        val num: Int
    ) : View.OnClickListener {
        /**
         * Dismissing fires TimerCancelListener, which stops the countdown and leaves the user on
         * this screen.
         */
        override fun onClick(v: View?) {
            AgreeRecorder.record(activity, "optimizeexit")
            dialog.dismiss()
        }
    }

    class CashClickListener(
        val dialog: BaseDialog<DialogAutoNextBinding>,
        val activity: CleanFinishAdActivity,
        val num: Int
    ) : View.OnClickListener {
        /**
         * Dismissing first stops the timer, and the back press then leaves through the same path
         * as the system back key.
         */
        override fun onClick(v: View?) {
            AgreeRecorder.record(activity, "optimizecash")
            dialog.dismiss()
            activity.onBackPressed()
        }
    }

    class DialogDismissAction(
        val dialog: BaseDialog<DialogAutoNextBinding>
    ) : () -> Unit {
        /**
         * Passed to setKeyDown; it only dismisses, so the countdown stops and the activity stays
         * open.
         */
        override fun invoke() {
            dialog.dismiss()
        }
    }

    class TimerCancelListener(
        val timer: CountDownTimer
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialogInterface: DialogInterface?) {
            timer.cancel()
        }
    }

    /**
     * Returns with no dialog when the coin count is 0 or ads are off.
     */
    private fun showAutoNextDialog(num: Int) {
        if (num == 0) {
            return
        }
        if (!AdConfig.isAdEnabled()) {
            return
        }
        val cashHintDialog =
            BaseDialog<DialogAutoNextBinding>(
                this,
                R.layout.dialog_auto_next,
                DialogDefaults.dialogStyle()
            )
        cashHintDialog.setKeyDown(DialogDismissAction(cashHintDialog))
        // The timer starts before the dialog is shown and is stored in the field so that onDestroy
        // can cancel it even if the dialog was never dismissed.
        val timer = AutoNextTimer(cashHintDialog, this, num).start()
        autoNextTimer = timer

        cashHintDialog.dialogBinding.autoDialogRedPack.text = "1.5元"
        cashHintDialog.dialogBinding.autoDialogYellow.text = "15元"
        cashHintDialog.dialogBinding.autoDialogTitle.text = getString(R.string.get_num_coin).format(num)
        cashHintDialog.dialogBinding.autoDialogDes.text = getString(R.string.in_speed_get_cash)
        cashHintDialog.dialogBinding.autoDialogCash.scaleAnimal()

        cashHintDialog.dialogBinding.autoDialogCash.setOnClickListener(
            CashClickListener(
                cashHintDialog,
                this,
                num
            )
        )
        cashHintDialog.dialogBinding.autoDialogExit.setOnClickListener(
            ExitClickListener(
                cashHintDialog,
                this,
                num
            )
        )
        // Ties the timer's life to the dialog, so any dismissal (exit, cash, key or timeout)
        // cancels it.
        cashHintDialog.setOnDismissListener(TimerCancelListener(timer))
        cashHintDialog.show()
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones initView reads; num defaults to 0, which suppresses
         * the dialog.
         */
        fun start(
            context: Context,
            resultText: String?,
            fromCleanGarbage: Boolean = false, noGrabage: Boolean = false, fromCharge: Boolean = true,num:Int=0
        ) {
            val intent = Intent(context, CleanFinishAdActivity::class.java)
            intent.putExtra("size", resultText)
            intent.putExtra("fromCleanGarbage", fromCleanGarbage)
            intent.putExtra("fromCharge", fromCharge)
            intent.putExtra("noGrabage", noGrabage)
            intent.putExtra("num",num)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("cleanFinish result $requestCode")
        // Only the request code passed to FinishSplashActivity.start is handled here; other
        // results only log.
        if (requestCode == 1111) {
            if (GuideUtils.hasCompletedFirstGuide()) {

                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("current_index", "1")
                startActivity(intent)
            } else {
                startActivity(Intent(this, NetworkSpeedActivity::class.java))
            }
            // Finishing after starting the next screen keeps this one out of the back stack.
            finish()

        }
    }

    override fun onBackPressed() {
        if (rectClicked){
            AgreeRecorder.record(this, "optimizetotest")
        }else{
            AgreeRecorder.record(this, "optimize")
        }
        rectClicked = false
        // With ads on, the activity is not closed here; it stays open until the 1111 result
        // arrives in onActivityResult.
        if (AdConfig.isAdEnabled()) {
            FinishSplashActivity.start(this, 1111)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its ticks and finish do not touch a destroyed activity.
        autoNextTimer?.cancel()
    }

}
