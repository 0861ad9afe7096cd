/*
 * Shows a network-speed result screen with a tappable rect, an animated hand and an optional
 * big-image ad, then, one second after opening, a countdown reward dialog when the "num" extra is
 * nonzero and ads are enabled. Leaving by back or a rect tap opens FinishSplashActivity with
 * request code 1111, while the dialog's cash button or countdown end uses 1112. onActivityResult
 * then sends 1111 to MainActivity and 1112 to CleaningActivity, finishing this screen. With ads
 * off, back goes straight to MainActivity.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivitySplashNetSpeedFinishBinding
import com.app.wlanpass.databinding.DialogAutoNextBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.Logger
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.scaleAnimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashNetSpeedFinishActivity :
    BaseActivity<ActivitySplashNetSpeedFinishBinding, BaseViewModel>(R.layout.activity_splash_net_speed_finish) {


    /**
     * True only between a rect tap and the onBackPressed it triggers, so that press records
     * "comesplash" instead of "speednet".
     */
    private var fromSplash =false


    fun setFromSplash(from:Boolean){
        fromSplash=from
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, "网络加速")
        setupViews()
    }
    private fun setupViews(){

        dataBinding.rect.visibility = if (AdConfig.isRectVisible()) View.VISIBLE else View.GONE
        dataBinding.hand.visibility = if (!AdConfig.isRectVisible()) View.GONE else View.VISIBLE

        dataBinding.rect.setOnClickListener {
            setFromSplash(true)
            onBackPressed()
        }

        dataBinding.hand.scaleAnimal()

        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }

        // The !! throws if the activity is started without extras; launch always adds "num",
        // defaulting to 0, which suppresses the dialog.
        val num=intent.extras!!.getInt("num")

        // lifecycleScope cancels this coroutine when the activity is destroyed, so the dialog
        // never appears after that.
        lifecycleScope.launch {
            delay(1000)
            showRewardDialog(num)
        }
    }




    private fun showRewardDialog(num:Int) {
        if(num == 0){
            return

        }
        if (!AdConfig.isAdEnabled()){
            return
        }



        val dialog = BaseDialog<DialogAutoNextBinding>(this, R.layout.dialog_auto_next, DialogDefaults.dialogStyle())
        // Dismissing here also cancels the timer through the dismiss listener, so a key press
        // closes the dialog without moving on.
        dialog.setKeyDown {
            dialog.dismiss()

        }


        // Counts 5 s in 1 s ticks; integer division truncates, so 4999 ms left shows "4s".
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dialog.dialogBinding.autoDialogCash.text = "继续领钱(${millisUntilFinished / 1000}s)"
            }

            // The next screen is started even when the activity is already destroyed; only the
            // dismiss is skipped.
            override fun onFinish() {
                if (!isDestroyed) {
                    dialog.dismiss()
                }
                startFinishSplash()
            }
        }
        timer.start()
        dialog.dialogBinding.autoDialogRedPack.text = "1.2元"
        dialog.dialogBinding.autoDialogYellow.text = "12元"

        dialog.dialogBinding.autoDialogTitle.text = String.format(getString(R.string.get_num_coin),num)
        dialog.dialogBinding.autoDialogDes.text = getString(R.string.in_optimize_get_cash)

        dialog.dialogBinding.autoDialogCash.scaleAnimal()

        dialog.dialogBinding.autoDialogCash.setOnClickListener {
            AgreeRecorder.record(this,"speedcash")
            // Dismissing after starting cancels the timer, so onFinish cannot start the finish
            // screen a second time.
            startFinishSplash()
            dialog.dismiss()
        }

        // Closes the dialog and stops the countdown, leaving the user on this screen.
        dialog.dialogBinding.autoDialogExit.setOnClickListener {
            AgreeRecorder.record(this,"speedexit")
            dialog.dismiss()
        }
        // Every way the dialog closes passes through here, so the countdown never outlives it.
        dialog.setOnDismissListener {
            timer.cancel()

        }

        dialog.show()
    }

    private fun startFinishSplash(){
        FinishSplashActivity.start(this, 1112)
    }




    override fun onBackPressed() {

        if (fromSplash){
            AgreeRecorder.record(this,"comesplash")
        }else{
            AgreeRecorder.record(this,"speednet")
        }

        // Reset so a later hardware back press is recorded as "speednet".
        fromSplash=false
        if (AdConfig.isAdEnabled()) {
            FinishSplashActivity.start(this, 1111)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.log("result $requestCode")
        // Any result code is accepted; only the request code chooses the next screen.
        if (requestCode == 1111) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (requestCode == 1112) {
            startActivity(Intent(this, CleaningActivity::class.java))
            finish()
        }
    }

    companion object Launcher {
        fun launch(context: Context,num: Int = 0) {
            context.startActivity(Intent(context, SplashNetSpeedFinishActivity::class.java).putExtra("num",num))
        }
    }

}
