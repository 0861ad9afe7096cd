/*
 * Hosts the main tab screen: a ViewPager2 of fragments paired with a TabLayout, whose icons,
 * titles and keys sit in parallel lists that are trimmed by the same rule when ads are off.
 * Intents, at launch and through onNewIntent, pick the tab and may ask for the red-packet dialog
 * or a reward video. Coin updates from the base activity are pushed into the wifi and task
 * fragments. The red-packet dialog comes from a network call and can open FinishSplashActivity,
 * whose result under request code 2222 returns to onActivityResult for coin reporting. Back
 * presses first clear pending guide steps, then lead to the exit flow, which finishes the activity
 * once EventBus reports "exit".
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.wlanpass.BR
import com.app.wlanpass.WifiApp
import com.app.wlanpass.adapter.WithdrawAdapter
import com.app.wlanpass.cleanui.ByeActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.common.ColorUtils
import com.app.wlanpass.databinding.ActivityMainBinding
import com.app.wlanpass.databinding.DialogExitBinding
import com.app.wlanpass.databinding.PopwindowRedpackBinding
import com.app.wlanpass.fragment.CleanFragment
import com.app.wlanpass.fragment.MineFragment
import com.app.wlanpass.fragment.NewsFragment
import com.app.wlanpass.fragment.TaskCenterFragment
import com.app.wlanpass.fragment.WifiFragment
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.EventBus
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.SPHelper
import com.app.wlanpass.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.HttpUtils
import com.yzytmac.pushlib.PushLib

class MainActivity :
    RewardBaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main) {
    /**
     * Holds the network last chosen in the wifi fragment, set through the callback registered in
     * initView.
     */
    private var wifi: IWifi? = null
    /**
     * Tab opened by default: 0, or 1 when ads are enabled and any guide has been completed, as set
     * in adjustTabs.
     */
    private var startIndex = 0
    /**
     * Holds the most recently shown exit dialog.
     */
    private var exitDialog: BaseDialog<DialogExitBinding>? = null

    /**
     * Index 0 is never removed by adjustTabs, so this cast holds in both tab layouts.
     */
    private val wifiF get() = fragments[0] as WifiFragment
    /**
     * Found by type instead of index because the task tab is removed when ads are disabled; then
     * this is null and updateCoin skips it.
     */
    private val taskF get() = fragments.firstOrNull { it is TaskCenterFragment } as TaskCenterFragment?
    /**
     * These instances are the ones the pager shows: createFragment returns them, and after a
     * recreation initView puts the fragments that the pager restored in their places, so
     * updateCoin can call wifiF and taskF directly.
     */
    private val fragments = mutableListOf<Fragment>(WifiFragment(), TaskCenterFragment(), NewsFragment(), CleanFragment(), MineFragment())

    /**
     * Icons, titles and keys are indexed by tab position, so they must stay aligned with
     * fragments; adjustTabs trims each list in the same way.
     */
    private val selectedIcons =
        mutableListOf(R.drawable.tab_wifi_on, R.drawable.tab_quzhuanqian_on, R.drawable.tab_kanzixun_on, R.drawable.tab_qingli_selected, R.drawable.tab_wode893d9_on)
    private val unSelectedIcons =
        mutableListOf(R.drawable.tab_wifi_off, R.drawable.tab_quzhuanqian_off, R.drawable.tab_kanzixun_off, R.drawable.tab_qingli_normal, R.drawable.tab_wode893d9_off)
    private val tabTitles: MutableList<String> by lazy {
        resources.getStringArray(R.array.tabs)
            .toMutableList()
    }
    private val tabKeys = mutableListOf("shouye", "qzq", "kzx", "fanxian", "wode")
    /**
     * Tracks the selected tab. adjustTabs, doIntent and the tab listener rewrite it, and it
     * decides tab drawing and whether the red packet or first guide appears.
     */
    private var currentIndex = startIndex
    /**
     * Reads string extras only. current_index is parsed with toInt and keeps the current tab when
     * absent. show_redpack defaults to true and show_video to false, and toBoolean accepts only
     * "true" in any case, so "yes" counts as false.
     */
    private fun doIntent(intent: Intent?) {
        val extra = intent?.extras?.getString("current_index")
        currentIndex = extra?.toInt() ?: currentIndex
        Logger.log("doIntent current_index: $currentIndex")
        selectTab(currentIndex)

        val showRedpack = intent?.extras?.getString("show_redpack")
        this.showRedpack = if (showRedpack != null) showRedpack.toBoolean() else true

        val showVideo = intent?.extras?.getString("show_video")
        val isShowVideo = if (showVideo != null) showVideo.toBoolean() else false
        Logger.log("doIntent isShowVideo: $isShowVideo")
        if (isShowVideo) {
            showVideo()
        }
    }

    fun selectTab(index: Int) {
        dataBinding.tabLayout.selectTab(dataBinding.tabLayout.getTabAt(index))
    }


    /**
     * Both calls take coinInfo from the base activity; taskF is null when the task tab was
     * removed.
     */
    private fun updateCoin() {
        wifiF.showCoinInfo(coinInfo)
        taskF?.setCoinInfo(
            coinInfo
        )
    }

    /**
     * Order matters here: the lists are trimmed before the adapter exists, restored fragments are
     * swapped in before the pager asks for them, and the tab listener is added before the initial
     * select so the tab views get redrawn.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if(AdConfig.isOppoDevice()){
            PushLib.requestOppoNotificationPermission(this)
        }
        // Each call repeats the same check. With ads disabled each list loses positions 1 and 2,
        // so the five fragments become Wifi, Clean and Mine.
        fragments.adjustTabs()
        selectedIcons.adjustTabs()
        unSelectedIcons.adjustTabs()
        tabTitles.adjustTabs()
        tabKeys.adjustTabs()
        // The pager restores its fragments under the tags "f0", "f1", ... and shows those.
        fragments.indices.forEach { i -> supportFragmentManager.findFragmentByTag("f$i")?.let { fragments[i] = it } }

        dataBinding.mainViewpager.adapter =
            object : FragmentStateAdapter(this@MainActivity) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        // Keeps every page loaded on either side of the current one.
        dataBinding.mainViewpager.offscreenPageLimit = fragments.size
        // Swiping is off, so the page changes only through tab selection.
        dataBinding.mainViewpager.isUserInputEnabled = false

        // Passing false for autoRefresh and smoothScroll builds the tabs once at attach and jumps
        // the pager straight to the chosen page. Each tab gets the custom layout, with its first
        // icon and colour chosen from currentIndex.
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.mainViewpager, false, false, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.setCustomView(R.layout.main_tab_layout)
                tab.view.findViewById<ImageView>(com.yzytmac.R.id.icon)
                    .setImageResource(if (position == currentIndex) selectedIcons[position] else unSelectedIcons[position])
                val title = tab.view.findViewById<TextView>(com.yzytmac.R.id.title)
                title.text = tabTitles[position]
                // The tab whose title equals this literal always uses the red text colour,
                // selected or not; updateTabView repeats the same rule.
                if ("去赚钱" == title.text) {
                    title.setTextColor(
                        ColorUtils.getColor(
                            this@MainActivity,
                            R.color.colorRedTabText
                        )
                    )
                } else {
                    title.setTextColor(
                        ColorUtils.getColor(
                            this@MainActivity, if (position == currentIndex) {
                                R.color.colorPrimary
                            } else R.color.normal_text_color
                        )
                    )
                }
            }
        }).attach()

        // 设置TabLayout的选中state为主题色
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Falls back to startIndex when the tab is null.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentIndex = tab?.position ?: startIndex
                updateTabView(tab, currentIndex)
            }

            // Redraws the old tab; tab.isSelected is now false, so it gets its unselected icon and
            // colour.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Moves to startIndex once the listener exists. When currentIndex is 0 that tab is already
        // selected by the mediator, so this counts as a reselect and changes nothing.
        dataBinding.tabLayout.getTabAt(currentIndex)?.select()

        wifiF.setWifiSelectedCallback {
            wifi = it
        }
        doIntent(intent)
        // Runs after doIntent, so an intent that sets show_redpack to false or opens another tab
        // stops the red packet here.
        if(AdConfig.isAdEnabled() && showRedpack){
            if(currentIndex == 0){
                showVideoRewardDialog()
            }
        }
    }

    /**
     * Set from the show_redpack extra in doIntent and read at the end of initView.
     */
    var showRedpack = true

    override fun onCoinInfoLoaded() {
        updateCoin()
    }

    /**
     * Each call also resets currentIndex to startIndex, so all calls must come before doIntent
     * applies the intent's tab. Removing index 1 twice drops the original entries 1 and 2, because
     * the second one shifts down into place 1.
     */
    private fun MutableList<*>.adjustTabs() {
        if (AdConfig.isAdEnabled()) {
            if (GuideUtils.hasAnyCompletedGuide()) {
                startIndex = 1
            }
        } else {
            removeAt(1)
            removeAt(1)
        }

        currentIndex = startIndex
    }


    /**
     * Each press handles at most one step: the first pending guide in this order is marked
     * complete and d() is called on its view. Only when no guide is pending does the exit flow
     * start; super is never called, so the activity closes only through the exit event.
     */
    override fun onBackPressed() {
        if (!GuideUtils.hasCompletedFirstGuide()) {
            SPHelper.putGuideIndex(GuideUtils.GUIDE.FIRST_COMPLETE.ordinal)
            GuideUtils.getGuideView()?.d()
        } else if (GuideUtils.shouldShowSpeedGuide()) {
            SPHelper.putGuideIndex(GuideUtils.GUIDE.SECOND_COMPLETE.ordinal)
            GuideUtils.getGuideView()?.d()
        } else if (GuideUtils.shouldShowTaskGuide()) {
            SPHelper.setTaskGuideComplete(true)
            GuideUtils.getGuideView()?.d()
        } else if (GuideUtils.shouldShowCleanGuide()) {
            SPHelper.setCleanGuideComplete(true)
            GuideUtils.getGuideView()?.d()
        } else if (GuideUtils.shouldShowScanGuide()) {
            SPHelper.setScanGuideComplete(true)
            GuideUtils.getGuideView()?.d()
        } else {
            if (AdConfig.isAdEnabled())
                showExitDialog()
            else
                showByeAndObserveExit()
        }
    }

    /**
     * The key-down handler and the exit button both go on to the bye screen, while the go button
     * plays the reward video instead of leaving.
     */
    private fun showExitDialog() {
        val dialog = BaseDialog<DialogExitBinding>(
            this,
            R.layout.dialog_exit,
            DialogDefaults.dialogStyle()
        )
        exitDialog = dialog
        dialog.setKeyDown {
            dialog.dismiss()
            showByeAndObserveExit()
        }
        dialog.dialogBinding.exitButton.setOnClickListener {
            AgreeRecorder.record(this@MainActivity, "comeagain")
            dialog.dismiss()
            showByeAndObserveExit()
        }
        dialog.dialogBinding.goButton.setOnClickListener {
            AgreeRecorder.record(this@MainActivity, "go")
            dialog.dismiss()
            showVideo()
        }
        dialog.show()
    }

    /**
     * With ads on, ByeActivity is started through startWithAd. The observer is tied to this
     * activity's lifecycle and finishes it once the event value becomes "exit".
     */
    private fun showByeAndObserveExit() {
        if (AdConfig.isAdEnabled())
            startWithAd(ByeActivity::class.java)
        else
            startActivity(Intent(this@MainActivity, ByeActivity::class.java))
        with(EventBus) {
            exitEvent.observe(this@MainActivity, Observer {
                if (it == "exit") {
                    // Cleared before finishing because LiveData hands its latest value to new
                    // observers, so a stale "exit" would otherwise reach an observer added later.
                    exitEvent.value = null
                    finish()
                }
            })
        }
    }

    /**
     * position indexes the icon and title lists, while tab.isSelected chooses the on or off
     * variant, so the newly selected tab is drawn highlighted.
     */
    fun updateTabView(tab: TabLayout.Tab?, position: Int) {
        if (tab != null) {
            tab.view.findViewById<ImageView>(com.yzytmac.R.id.icon)
                .setImageResource(if (tab.isSelected) selectedIcons[position] else unSelectedIcons[position])
            val title = tab.view.findViewById<TextView>(com.yzytmac.R.id.title)
            title.text = tabTitles[position]
            if ("去赚钱" == title.text) {
                title.setTextColor(
                    ColorUtils.getColor(
                        this@MainActivity,
                        R.color.colorRedTabText
                    )
                )
            } else {
                title.setTextColor(ColorUtils.getColor(this@MainActivity, if (tab.isSelected) R.color.colorPrimary else R.color.normal_text_color))
            }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.log("doIntent onNewIntent")
        // Replaces the stored intent so later getIntent calls see the newest extras.
        setIntent(intent)
        doIntent(intent)
    }

    /**
     * Runs on every return to the screen: the reward video is preloaded, coin info is reloaded and
     * the in-app flag is set.
     */
    override fun onResume() {
        super.onResume()
        AdLoader.preloadRewardVideo(this)
        loadCoinInfo()
        SPHelper.setInApp(true)
    }

    /**
     * Redraws the coin views after the base class applies the change.
     */
    override fun applyOwnCoinToInfo(type: String) {
        super.applyOwnCoinToInfo(type)
        updateCoin()
    }

    /**
     * Does nothing with ads off. launchWhenResumed holds the request until the activity is
     * resumed, and a non-zero response code or any exception ends without a dialog.
     */
    fun showVideoRewardDialog(fromPage: Int = 0) {
        if(!AdConfig.isAdEnabled()){
            return
        }
        lifecycleScope.launchWhenResumed {
            try {
                val androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val oAid = WifiApp.getInstance().OAID
                val res = HttpUtils.getApiService().getWithdrawInfo(androidId, oAid, "CU080", AdConfig.PRODUCT_ID, VersionUtil.getVersionCode(this@MainActivity))
                if (res.code == 0) {
                    var taskReward = res.data.now_money
                    val data = res.data.list
                    //其实是列表都是已领取
                    var isAll2 = data.all { it.state == 2 }
                    // When every entry has state 2 there is nothing to offer, so no dialog appears
                    // and the first guide shows if the wifi tab is current. An empty list also
                    // passes all and takes this path.
                    if(isAll2){
                        //任务领完了
                        if(currentIndex == 0) wifiF.showFirstGuide()
                        return@launchWhenResumed
                    }
                    val alertDialog: BaseDialog<PopwindowRedpackBinding> = BaseDialog(this@MainActivity, R.layout.popwindow_redpack)
                    alertDialog.dialogBinding.redpackMoney.text = taskReward.toString()
                    // A withdrew value of 0 shows the newcomer layout, whose button opens
                    // FinishSplashActivity with request code 2222, the code onActivityResult
                    // checks; any other value shows the task list.
                    if(res.data.withdrew == 0) {
                        //是新人 或者 没有提现过
                        alertDialog.dialogBinding.freshManLayout.visibility = View.VISIBLE
                        alertDialog.dialogBinding.oldManLayout.visibility = View.GONE
                        alertDialog.dialogBinding.redpackButton.setOnClickListener {
                            AgreeRecorder.record(this@MainActivity, "clickbutton")
                            alertDialog.dismiss()
                            FinishSplashActivity.start(this@MainActivity, 2222)
                        }
                        alertDialog.dialogBinding.redpackRuleTxt.text = getString(R.string.task_con_text, res.data.now_money)
                        AdLoader.showBigImageAd(alertDialog.dialogBinding.adContainer)
                        alertDialog.dialogBinding.freshManHand.scaleAnimal()
                    }else {
                        alertDialog.dialogBinding.freshManLayout.visibility = View.GONE
                        alertDialog.dialogBinding.oldManLayout.visibility = View.VISIBLE
                        alertDialog.dialogBinding.redpackRuleTxt.text = getString(R.string.task_rule_text, res.data.origin_money)
                        // Tapping any row dismisses the dialog and plays the reward video.
                        var adapter = WithdrawAdapter(this@MainActivity, R.layout.item_task_speed, BR.taskInfo, data){ item, i, botton ->
                            alertDialog.dismiss()
                            showVideo()
                        }
                        // Vertical scrolling is turned off, so the task list cannot be scrolled
                        // inside the dialog.
                        alertDialog.dialogBinding.taskRycView.layoutManager = object : LinearLayoutManager(this@MainActivity) {
                            override fun canScrollVertically(): Boolean = false
                        }
                        alertDialog.dialogBinding.taskRycView.adapter = adapter
                        alertDialog.dialogBinding.redpackHand.scaleAnimal()
                    }

                    alertDialog.dialogBinding.closeButton.setOnClickListener {
                        AgreeRecorder.record(this@MainActivity, "closesplash")
                        alertDialog.dismiss()
                        if(currentIndex == 0) wifiF.showFirstGuide()
                    }

                    // Five-second countdown with one-second ticks. Integer division shows the
                    // whole seconds left, so 3400 ms remaining shows "3s". When it finishes, the
                    // dialog closes and the video plays.
                    val countDownTimer = object : CountDownTimer(5000, 1000) {
                        override fun onFinish() {
                            alertDialog.dismiss()
                            showVideo()
                        }

                        override fun onTick(l: Long) {
                            alertDialog.dialogBinding.redpackBottomText.text = "倒计时进入(" + l / 1000 + "s)"
                        }
                    }.start()
                    // Any dismissal, by button, row or close, cancels the timer so it cannot play
                    // the video again later.
                    alertDialog.setOnDismissListener {
                        countDownTimer.cancel()
                    }
                    // Back presses and outside touches cannot dismiss the dialog; only its own
                    // buttons or the timer close it.
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    return@launchWhenResumed
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Only request code 2222, sent from the red-packet button, is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("result $requestCode")
        if (requestCode == 2222) {
            val ecpm = data?.extras?.get("ecpm") as? String ?: ""
            Logger.log("result ecpm $ecpm")
            // The ecpm extra counts only as a String; anything else becomes empty. Empty and zero
            // values are skipped: "0" parses to 0f and is not reported, while "12.5" goes to
            // reportCoin.
            if (!TextUtils.isEmpty(ecpm) && 0f != ecpm.toFloat()) {
                reportCoin(info = ecpm)
            }
        }
    }
}
