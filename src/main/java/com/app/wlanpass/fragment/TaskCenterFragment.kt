/*
 * Shows the task center screen: the user's cash and coin totals, a list of withdrawal tasks
 * fetched from the server, and buttons that play a video through the hosting MainActivity. Coin
 * data comes in through setCoinInfo, which onResume calls with the activity's current value, and
 * updateMoneyLayout writes it into the bindings and may show a guide. loadTask runs on every
 * resume and rebuilds the task adapter when the server answers with code zero. MainActivity also
 * gets a callback that sets up the daily-sign dialog, if one is stored.
 */
package com.app.wlanpass.fragment

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.adapter.TaskAdapter
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.FragmentTaskCenterBinding
import com.app.wlanpass.databinding.LayoutDailySignBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SPHelper
import com.app.wlanpass.utils.reportEvent
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.TaskInfo

class TaskCenterFragment : BaseFragment<FragmentTaskCenterBinding, BaseViewModel>
    (R.layout.fragment_task_center) {
    /**
     * Latest coin data; while it is null the money views keep their current text.
     */
    private var coinInfo: CoinInfo? = null
    private var dialog: BaseDialog<LayoutDailySignBinding>? = null

    /**
     * Stores the data and refreshes the money views right away, so callers need no separate
     * refresh step.
     */
    fun setCoinInfo(coinInfo: CoinInfo?) {
        this.coinInfo = coinInfo
        updateMoneyLayout()
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.shopEntrance.setOnClickListener {
            val uri = Uri.parse("https://www.shop.example/yybuy?sid=113")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        dataBinding.taskGetCash.setOnClickListener {
            requireContext().reportEvent("cashone")
            (requireActivity() as? MainActivity)?.showVideo()
        }
        dataBinding.taskGetCash.scaleAnimal()
        updateMoneyLayout()
        // Show the money/coin bar once scrolled past 48dp
        dataBinding.taskScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            dataBinding.taskMoneyCoinLay.isVisible = scrollY > TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics
            )
        }
        // launchWhenResumed suspends until the fragment is resumed, so the reward dialog is
        // requested only while the screen is visible and only once the task guide has been
        // completed.
        lifecycleScope.launchWhenResumed {
            if (SPHelper.isTaskGuideComplete()) {
                (requireActivity() as? MainActivity)?.showVideoRewardDialog(1)
            }
        }
        (requireContext() as? MainActivity)?.setCallback {
            setupDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the activity's coin data again each time the fragment returns, so totals changed
        // on other screens show up here.
        setCoinInfo((requireActivity() as? MainActivity)?.coinInfo)

        // The tasks are fetched again on each resume, and every successful response replaces the
        // previous adapter with a new one.
        loadTask()
    }

    private fun loadTask() {
        lifecycleScope.launchWhenResumed {
            try {
                val androidId = Settings.System.getString(
                    requireActivity().contentResolver, Settings.Secure.ANDROID_ID
                )
                val response = HttpUtils.getApiService().getWithdrawInfo(
                    androidId,
                    WifiApp.getInstance().OAID,
                    "CU080",
                    AdConfig.PRODUCT_ID,
                    VersionUtil.getVersionCode(requireContext())
                )
                // Any non-zero code leaves the current list and badge unchanged.
                if (response.code == 0) {
                    val withdrawInfo = response.data
                    var datalist = withdrawInfo.list
                    // A withdrew count of zero marks a user who has never withdrawn; this flag
                    // drives both the list trimming and the event names below.
                    val freshman = withdrawInfo.withdrew == 0
                    if (freshman) {
                        // The first server entry is dropped for such users and the separate
                        // fresh-man image takes its place; e.g. a 4-item list shows 3 items,
                        // starting at the old second entry. An empty list makes subList(1, 0)
                        // throw, and the catch below absorbs it.
                        datalist = datalist.subList(1, datalist.size)
                        dataBinding.freshManIv.isVisible = true
                        dataBinding.freshManIv.setOnClickListener {
                            requireContext().reportEvent("newcash")
                            FinishSplashActivity.start(requireActivity(), 2222)
                        }
                    }
                    val taskAdapter = TaskAdapter(
                        requireContext(),
                        R.layout.item_center_task_speed,
                        BR.taskInfo,
                        datalist,
                        object : (View, Int, TaskInfo) -> Unit {
                            override fun invoke(view: View, position: Int, taskInfo: TaskInfo) {
                                requireContext().reportEvent(
                                    when (position) {
                                        0 -> if (freshman) "tasktwo" else "taskone"
                                        1 -> if (freshman) "taskthree" else "tasktwo"
                                        2 -> if (freshman) "tasktfour" else "taskthree"
                                        3 -> "taskfour"
                                        else -> ""
                                    }
                                )
                                (requireActivity() as? MainActivity)?.showVideo()
                            }
                        }
                    )
                    dataBinding.taskRycView.layoutManager =
                        object : LinearLayoutManager(requireContext()) {
                            // Turning off vertical scrolling makes the list move with the outer
                            // scroll view instead of scrolling by itself.
                            override fun canScrollVertically(): Boolean = false
                        }
                    dataBinding.taskRycView.adapter = taskAdapter
                    dataBinding.redpackHand.scaleAnimal()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupDialog() {
        // Nothing happens while no dialog is stored.
        dialog?.run {
            dialogBinding.todaySign.isVisible = true
            dialogBinding.videoRewardTv.text = "再看一个获得金币"
            // Plays another video through the activity and then closes the dialog.
            dialogBinding.videoRewardBtn.setOnClickListener {
                (this@TaskCenterFragment.activity as? MainActivity)?.showVideo()
                dismiss()
            }
        }
    }

    private fun updateMoneyLayout() {
        coinInfo?.run {
            dataBinding.taskCashNumber.text =
                String.format("金额:%.2f", info?.total_money)
            dataBinding.taskCashUnit.text = "金币:" + info?.total_coin_num
            dataBinding.taskMoneyCoin.text = getString(
                R.string.my_cash_coin,
                info?.total_money,
                info?.total_coin_num,
            )
            // The guide appears only until SPHelper reports it complete. post queues it after
            // pending UI work on the button.
            lifecycleScope.launchWhenResumed {
                if (!SPHelper.isTaskGuideComplete()) {
                    dataBinding.taskGetCash.post {
                        activity?.let {
                            // A missing total_money is passed to the guide as 0.
                            GuideUtils.showTaskGuide(it, dataBinding.taskGetCash, info?.total_money ?: 0f)
                        }
                    }
                }
            }
        }
    }
}
