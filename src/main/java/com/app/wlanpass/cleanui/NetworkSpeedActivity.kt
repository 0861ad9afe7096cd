/*
 * Runs a network check screen: it labels the current connection, then measures ping latency
 * through a shell ping, times a download and an upload against a speed-test server, and adjusts
 * the three figures shown, all in one coroutine on the activity's lifecycle scope. While that
 * runs, the pointer swings in an endless rotate animation. Cancelling it at the end of the check
 * is what starts the gauge sweep and, after it, the award flip. With rewards enabled, an optimize
 * dialog, a reward video callback and a counting-down coin dialog follow, and leaving goes through
 * FinishSplashActivity, whose request code 1111 result reopens MainActivity.
 */
package com.app.wlanpass.cleanui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityNetworkSpeedBinding
import com.app.wlanpass.databinding.DialogAutoNextBinding
import com.app.wlanpass.databinding.DialogOptimizeBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.ApiFactory
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.NetworkHelper
import com.app.wlanpass.utils.SPHelper
import com.app.wlanpass.view.WifiSpeedProgressView
import com.lib.wifimanager.WifiInfoProvider
import com.smilingwifi.android.R
import com.stkj.clean.StreamCopier
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.scaleAnimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.util.Random

class NetworkSpeedActivity : RewardBaseActivity<ActivityNetworkSpeedBinding, BaseViewModel>(R.layout.activity_network_speed) {
    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun launch(context: Context) = context.startActivity(Intent(context, NetworkSpeedActivity::class.java))
    }

    private var checkingNetwork: Boolean = false
    /**
     * Assigned in bindViews and null until then; the gauge animation reads both view fields.
     */
    private var speedProgressView: WifiSpeedProgressView? = null
    private var needleImage: ImageView? = null
    /**
     * Held so onDestroy can cancel whatever is still running when the activity goes away.
     */
    private var animatorSet: AnimatorSet? = null
    private var rotateAnimation: RotateAnimation? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * The coin dialog's countdown, kept so onDestroy can cancel it before its onFinish calls into
     * the activity.
     */
    private var coinDialogTimer: CountDownTimer? = null
    override fun onContentReady() {}

    private fun startSpeedAnimations() {
        // The needle sweeps 240 degrees, from -210 to 30, the same span the progress animator
        // covers. With equal linear timing both stay in step: after 1 s the needle is at -90 and
        // the progress at 120.
        val needleAnimator = ObjectAnimator.ofFloat(needleImage!!, "rotation", -210f,  30f)
        needleAnimator.interpolator = LinearInterpolator() // 设置指针动画为线性插值器
        needleAnimator.duration = 2000 // 设置动画时长为 2 秒

        val progressAnimator = ValueAnimator.ofFloat(0f, 240f)
        progressAnimator.addUpdateListener { valueAnimator ->
            speedProgressView?.setProgress(valueAnimator.animatedValue as Float)
        }
        progressAnimator.interpolator = LinearInterpolator() // 设置进度动画为线性插值器
        progressAnimator.duration = 2000 // 设置进度动画时长为 2 秒

        val animatorSet = AnimatorSet()
        this.animatorSet = animatorSet
        animatorSet.playTogether(needleAnimator, progressAnimator) // 同时执行指针动画和进度动画
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener fires on a normal end and on cancel; the isFinishing check skips
                // the view changes once the activity is finishing.
                if (!isFinishing) {
                    // 动画结束后执行的操作
                    speedProgressView?.visibility = View.GONE
                    dataBinding.networkSpeedInstrument.instrumentFrame.visibility = View.GONE
                    needleImage!!.visibility = View.GONE
                    showAwardAnim(dataBinding.networkSpeedInstrument.ivAward)
                }
            }
        })
        animatorSet.start() // 启动动画
    }

    private fun checkNetwork() {
        // lifecycleScope runs on the main thread and each test suspends in turn, so the steps are
        // strictly sequential and the ping result is in place before runSpeedTest adjusts it.
        lifecycleScope.launch {
            dataBinding.networkSpeedInstrument.networkSpeedScanState.text = getString(R.string.checking_network)
            testPing()
            testDownload()
            testUpload()
            runSpeedTest()
            checkingNetwork = false
            dataBinding.networkSpeedTitlebar.root.visibility = View.VISIBLE
            // Cancelling the endless pointer animation invokes its onAnimationEnd listener, which
            // starts the gauge sweep; without this line the sweep never begins.
            rotateAnimation?.cancel()
        }

    }


    private fun bindViews() {
        speedProgressView = dataBinding.networkSpeedInstrument.wifiSpeedProgress
        needleImage = dataBinding.networkSpeedInstrument.ivPointer
        // Must run after needleImage is assigned, because the rotate animation is attached to that
        // view.
        setupNeedleAnimation()
    }

    private fun showCoinDialog(num: Int) {
        // Nothing is shown for a zero count or when rewards are off.
        if (num == 0) return
        if (!AdConfig.isRewardEnabled()) return
        val dialog = BaseDialog<DialogAutoNextBinding>(this, R.layout.dialog_auto_next, DialogDefaults.dialogStyle())
        dialog.setKeyDown{
            dialog.dismiss()
        }
        // Five seconds, ticking each second: the cash button shows the seconds left, and at zero
        // the timer dismisses the dialog and leaves through onBackPressed.
        val autoNextCountDownTimer = AutoNextCountDownTimer(dialog, 5000, 1000, this, num)
        coinDialogTimer = autoNextCountDownTimer
        autoNextCountDownTimer.start()
        dialog.dialogBinding.autoDialogRedPack.text = "2.4元"
        dialog.dialogBinding.autoDialogYellow.text = "24元"
        dialog.dialogBinding.autoDialogTitle.text = String.format(getString(R.string.get_num_coin), num)
        dialog.dialogBinding.autoDialogDes.text = getString(R.string.in_task_center_get_cash)
        dialog.dialogBinding.autoDialogCash.scaleAnimal()
        // Cash records its event and leaves the screen; exit records its own event and only closes
        // the dialog.
        dialog.dialogBinding.autoDialogCash.setOnClickListener {
            AgreeRecorder.record(this,"velocitycash")
            dialog.dismiss()
            onBackPressed()
        }
        dialog.dialogBinding.autoDialogExit.setOnClickListener {
            AgreeRecorder.record(this,"velocityexit")
            dialog.dismiss()
        }
        // Every dismissal, whether from a button, the key handler or the timer, stops the
        // countdown so it cannot call onBackPressed later.
        dialog.setOnDismissListener { autoNextCountDownTimer.cancel() }
        dialog.show()
    }

    private fun showOptimizeDialog() {
        val dialog = BaseDialog<DialogOptimizeBinding>(this, R.layout.dialog_optimize, DialogDefaults.dialogStyle(), 0.8f)
        dialog.setKeyDown{
            dialog.dismiss()
        }
        dialog.show()
        // The dialog stays up for two seconds. Afterwards showVideoCallback hands back a coin
        // count, and the coin dialog appears only while the first guide is not completed.
        lifecycleScope.launch {
            delay(2000L)
            dialog.dismiss()
            showVideoCallback { coinCount ->
                if (!GuideUtils.hasCompletedFirstGuide()) {
                    showCoinDialog(coinCount)
                }
            }
        }
    }

    private fun setupNeedleAnimation() {
        // Rotates about the image centre from 0 to 180 degrees and back, every 1200 ms, with
        // overshoot.
        rotateAnimation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        needleImage?.setAnimation(this.rotateAnimation)
        val rotateAnimation = this.rotateAnimation!!
        rotateAnimation.apply {
            this.repeatMode = Animation.REVERSE
            this.interpolator = OvershootInterpolator()
            this.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // With INFINITE repeats this fires only when the animation is cancelled, as
                // checkNetwork and onDestroy do.
                override fun onAnimationEnd(animation: Animation) {
                    if (!this@NetworkSpeedActivity.isFinishing) {
                        startSpeedAnimations()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            this.repeatCount = Animation.INFINITE
            this.duration = 1200
        }

        this.needleImage?.startAnimation(this.rotateAnimation)
    }

    /**
     * Set by the rect button, then read and cleared by onBackPressed to choose which event name it
     * records.
     */
    private var cashMode = false

    fun setCashMode(enabled:Boolean){
        cashMode = enabled
    }

    /**
     * Waits 1.5 s before each of three changes to the shown values, about 4.5 s in all. Latency
     * drops by 0 to 4, and upload and download each rise by 0 to 9; for example, a latency of 24
     * with a draw of 3 becomes 21.
     */
    private suspend fun runSpeedTest() {
        dataBinding.networkSpeedInstrument.networkSpeedScanState.text = getString(R.string.speed_network)
        // Text that is not an integer throws NumberFormatException at the parse, which is caught
        // so the remaining steps still run.
        try {
            delay(1500L)
            dataBinding.networkSpeedDeffer.text = (dataBinding.networkSpeedDeffer.text.toString().toInt() - Random().nextInt(5)).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            delay(1500L)
            dataBinding.networkSpeedUpload.text = (dataBinding.networkSpeedUpload.text.toString().toInt() + Random().nextInt(10)).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            delay(1500L)
            dataBinding.networkSpeedDown.text = (dataBinding.networkSpeedDown.text.toString().toInt() + Random().nextInt(10)).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dataBinding.networkSpeedInstrument.networkSpeedScanState.text = getString(R.string.speed_network_complete)

    }


    @SuppressLint("SetTextI18n")
    private suspend fun testDownload() {
        try {
            val startTime = System.currentTimeMillis()
            // The server base comes from the wlanpass.speedtest system property, with a fixed
            // default. The body is written to random4000x4000.jpg, which testUpload then reuses.
            val body = ApiFactory.createService(System.getProperty("wlanpass.speedtest", "http://www2.unicomtest.com:8080")).fetchSpeedTestImage().await()
            val speedTestImage = File(filesDir, "random4000x4000.jpg")
            if (StreamCopier.copy(speedTestImage, body.byteStream()) != -1) {
                // Clamped to at least 1 ms so the division below is never by zero.
                val downloadDuration = (System.currentTimeMillis() - startTime).coerceAtLeast(1)
                // megabits per second
                val downloadMbps = (speedTestImage.length() * 8) / 1024 / 1024 * 1000 / downloadDuration
                dataBinding.networkSpeedDown.text = "$downloadMbps"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback runs in its own coroutine, so checkNetwork moves on to testUpload at
            // once and the random 8 to 50 appears two seconds later.
            lifecycleScope.launch {
                delay(2000L)
                dataBinding.networkSpeedDown.text = "${(8..50).random()}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun testPing() {

        try {
            // The shell work runs on the IO dispatcher and only the resulting string is set on the
            // main thread. On any exception the previous text stays as it is.
            dataBinding.networkSpeedDeffer.text = withContext(Dispatchers.IO) {
                var totalPingTime = 0
                var pingCount = 0
                val process = Runtime.getRuntime().exec("sh")
                val pingResultStream = process.inputStream
                val dataOutputStream = DataOutputStream(process.outputStream)
                // The host comes from the wlanpass.ping property; the exit line makes the shell
                // end after ping so its output stream closes.
                dataOutputStream.writeBytes("ping -c 5 ${System.getProperty("wlanpass.ping", "www.baidu.com")}\n")
                dataOutputStream.writeBytes("exit\n")
                dataOutputStream.flush()
                val pingReader = BufferedReader(InputStreamReader(pingResultStream))
                var index = 0
                val pingCountTotal = 5
                // Exactly five output lines are read, whatever they contain, and only those
                // holding both time= and ms add to the total.
                while (index < pingCountTotal) {
                    val line = pingReader.readLine().trim()
                    if (line.contains("time=") && line.contains("ms")) {
                        // The text between time= and ms is parsed and truncated, so time=23.4 ms
                        // adds 23.
                        totalPingTime += line.substring(line.indexOf("time=") + "time=".length, line.indexOf("ms")).trim().toDouble().toInt()
                        pingCount++
                    }
                    index++
                }
                // After the shell is destroyed, the block yields an integer average: 23, 25, 21
                // and 30 total 99 over 4 replies and show as 24.
                process.destroy()
                (totalPingTime / pingCount).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

   @SuppressLint("SetTextI18n")
   private suspend fun testUpload() {
       try {
           val speedTestImage = File(filesDir, "random4000x4000.jpg")
           // The file is created only when it is absent, for example after a failed download. It
           // is then set to a length of 20 to 29 MiB; a downloaded file is uploaded as it is.
           if (!speedTestImage.exists()) {
               withContext(Dispatchers.IO){
                   RandomAccessFile(speedTestImage, "rw").use { it.setLength(1024*1024*((20+Random().nextInt(10)).toLong())) }
               }
           }

           val startTime = System.currentTimeMillis()
           val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), speedTestImage)
           ApiFactory.createService(System.getProperty("wlanpass.speedtest", "http://www2.unicomtest.com:8080")).uploadSpeedTest(requestBody).await()

           // Timing covers the request until await returns, and the result uses the same clamp and
           // integer formula as testDownload.
           val uploadDuration = (System.currentTimeMillis() - startTime).coerceAtLeast(1)
           // megabits per second
           val uploadMbps = (speedTestImage.length()*8)/1024/1024*1000/uploadDuration

           dataBinding.networkSpeedUpload.text = "$uploadMbps"

       } catch (e: Exception) {
           e.printStackTrace()
           // As in testDownload, the random 1 to 7 is set three seconds later in a separate
           // coroutine while checkNetwork continues.
           lifecycleScope.launch {
               delay(3000L)
               dataBinding.networkSpeedUpload.text = "${(1..7).random()}"
           }
       }
   }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.networkSpeedTitlebar, getString(R.string.deep_check_net_speed))
        // With no connection only the labels and a toast are set. No test, animation or dialog
        // starts, and the title bar stays visible.
        if (!NetworkHelper.CurrentWifi.isNetworkConnected(this)){
            dataBinding.networkSpeedInstrument.networkSpeedScanState.text = getString(R.string.no_network)
            dataBinding.networkSpeedNetName.text = getString(R.string.no_network)
            dataBinding.networkSpeedConnectState.text = getString(R.string.unconnect_text)
            Toast.makeText(this,R.string.no_network_toast,Toast.LENGTH_SHORT).show()
            return
        }

        // Hidden for the duration of the check; checkNetwork shows it again once all tests end.
        dataBinding.networkSpeedTitlebar.root.visibility = View.GONE
        // 0: mobile network, 1: wifi
        when(NetworkHelper.getNetworkType(this)){
            // Types other than 0 and 1 leave these labels as laid out.
            0 ->{
                dataBinding.networkSpeedNetName.text = getString(R.string.mobile_network)
                dataBinding.networkSpeedNetState.text = getString(R.string.mobile_network_status)
                dataBinding.networkSpeedLevel.text = getString(R.string.sign_level,NetworkHelper.getSignalLevel(this))
            }
            1 ->{
                dataBinding.networkSpeedNetName.text = WifiInfoProvider.getSsid(this).let {
                    // The placeholder <unknown ssid> is shown as an empty name.
                    if ("<unknown ssid>" == it) "" else it
                }
                dataBinding.networkSpeedNetState.text = getString(R.string.wifi_network_status)
                dataBinding.networkSpeedLevel.text = getString(R.string.sign_level,NetworkHelper.getSignalLevel(this))
            }
        }
        // checkNetwork launches its coroutine and returns, so bindViews starts the pointer
        // animation right after; the check later cancels that animation.
        checkNetwork()
        bindViews()

        // The optimize dialog opens two seconds in, while the tests are still running.
        if (AdConfig.isRewardEnabled()){
            lifecycleScope.launch {
                delay(2000L)
                showOptimizeDialog()
            }
        }
        AdLoader.preloadRewardVideo(this,AdConfig.POS_MB_SHORT_VIDEO)
        dataBinding.rect.isVisible = AdConfig.isRectVisible()
        dataBinding.hand.isVisible = AdConfig.isRectVisible()
        // Marks cash mode so onBackPressed records velocitytocash.
        dataBinding.rect.setOnClickListener {
            setCashMode(true)
            onBackPressed()
        }
        dataBinding.hand.scaleAnimal()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1111 is the request code onBackPressed passes to FinishSplashActivity, and any result
        // code is accepted.
        if (requestCode == 1111) {
            if (!GuideUtils.hasCompletedFirstGuide()) {
                // First-guide completion is written only once.
                SPHelper.putGuideIndex(GuideUtils.GUIDE.FIRST_COMPLETE.ordinal)
            }
            startActivity(Intent(this, MainActivity::class.java).apply {
                // current_index is passed as the string 0.
                putExtra("current_index", "0")
            })
            finish()
        }
    }

    /**
     * Reached from the back key, the rect button, the coin dialog's cash button and its finished
     * countdown.
     */
    override fun onBackPressed() {
        if (cashMode){
            AgreeRecorder.record(this,"velocitytocash")
        }else{
            AgreeRecorder.record(this,"velocity")
        }
        // Cleared so a later back press records velocity unless rect sets it again.
        cashMode = false
        if (AdConfig.isRewardEnabled()) {
            // With rewards on, the activity stays open here and finishes in onActivityResult
            // instead.
            FinishSplashActivity.start(this, 1111)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
        progressAnimator?.cancel()
        // Cancelling the pointer animation here also invokes its end listener, whose isFinishing
        // check decides whether the gauge sweep starts.
        rotateAnimation?.cancel()
        coinDialogTimer?.cancel()
    }

    fun showAwardAnim(awardView: View) {
        // Flips the award image about its vertical axis, from edge-on to facing front over 2 s,
        // and makes it visible as the flip begins.
        val animator = ObjectAnimator.ofFloat(awardView, "rotationY", -90f, 0f)
        animator.interpolator = OvershootInterpolator()
        animator.setDuration(2000L).start()
        awardView.visibility = View.VISIBLE
        animator.start()
    }

    /**
     * Updates the coin dialog's cash button label and, on finishing, closes the dialog and leaves
     * the activity. The cast in onTick expects a dialog built from DialogAutoNextBinding.
     */
    class AutoNextCountDownTimer(private val dialog: BaseDialog<*>, millisInFuture: Long, countDownInterval: Long, private val activity: NetworkSpeedActivity, num: Int) :  CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Shows whole seconds left, truncated, so 3400 ms shows 3s.
         */
        override fun onTick(millisUntilFinished: Long) {
            (dialog.dialogBinding as DialogAutoNextBinding).autoDialogCash.text = "继续领钱(" + millisUntilFinished / 1000 + "s)"
        }

        /**
         * onDestroy cancels the timer, so back is pressed only on a live activity.
         */
        override fun onFinish() {
            // Dismissing the dialog is skipped once the activity is destroyed, but onBackPressed
            // is called either way.
            if (!activity.isDestroyed) {
                dialog.dismiss()
            }
            activity.onBackPressed()
        }

    }

}
