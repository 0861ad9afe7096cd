/*
 * Plays a timed WiFi speed-up sequence and then opens the finish screen. initView sets wifiKey and
 * starts runSpeedUpAnimation, which runs inside lifecycleScope. It spins the circle icon, fills
 * the three rows through setItemText, then moves each row from state 1 to state 2 through
 * setItemState with a 2000 ms pause for each. The rows run strictly one after another, so
 * navigation happens about six seconds after the start.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.wlanpass.databinding.FragmentWifiSpeedUpBinding
import com.app.wlanpass.databinding.WifiProcessItemBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiSpeedUpFragment :
    BaseFragment<FragmentWifiSpeedUpBinding, BaseViewModel>(R.layout.fragment_wifi_speed_up) {

    /**
     * Null means no WiFi key was found, which switches the labels to the mobile-network wording;
     * other code can read it but only initView sets it.
     */
    var wifiKey: String? = null
        private set

    override fun initView(savedInstanceState: Bundle?) {

        // Reads the default value declared for the wifi_key argument on the navigation graph; a
        // missing argument or a non-String default both give null.
        wifiKey = findNavController().graph.arguments["wifi_key"]?.defaultValue as? String
        runSpeedUpAnimation()
    }

    private fun setItemText(
        binding: WifiProcessItemBinding,
        mainTitle: String,
        subTitle: String
    ) {
        binding.wifiStatusMaintitle.text = mainTitle
        binding.wifiStatusItemSubtitle.text = subTitle
        binding.wifiStatusItemSubtitle.visibility = View.VISIBLE
    }

    /**
     * State 0 hides the icon and stops its animation, 1 shows the loading drawable and spins it,
     * and 2 shows the completed drawable without spinning; any other value changes nothing.
     */
    private fun setItemState(binding: WifiProcessItemBinding, state: Int) {
        when (state) {
            0 -> { // 未开始
                binding.wifiStatusIcon.visibility = View.INVISIBLE
                binding.wifiStatusIcon.clearAnimation()
            }

            1 -> { // 进行中
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_jiazaiing49rf)
                binding.wifiStatusIcon.rotateAnimation()
            }

            2 -> { // 完成
                binding.wifiStatusIcon.visibility = View.VISIBLE
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_gouimks)
                binding.wifiStatusIcon.clearAnimation()
            }
        }
    }

    private fun runSpeedUpAnimation() {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so a
        // pending delay ends there and the final navigate never runs.
        lifecycleScope.launch {
            // 1. 动画1：圆形图标循环旋转
            dataBinding.speedIconCircle.rotateAnimation()
            // 获取WiFi名称，设置WiFiName
            dataBinding.wifiName.text = wifiKey ?: "移动网络"

            // 2. 动画2：按顺序展示三个项目
            val sourceTitle = if (wifiKey != null) "WiFi" else "移动"
            // 设置三个项目的标题
            setItemText(
                dataBinding.speedCleanMemory,
                getString(R.string.clean_memory),
                getString(R.string.clean_memory_sub)
            )
            // With wifiKey "HomeNet" the title is "WiFi" followed by the signal_enhance string;
            // with null it starts with "移动".
            setItemText(
                dataBinding.speedSignalEnhance,
                sourceTitle + getString(R.string.signal_enhance),
                getString(R.string.signal_enhance_sub)
            )
            setItemText(
                dataBinding.speedIntelligent,
                getString(R.string.speed_intelligent),
                getString(R.string.speed_intelligent_sub)
            )
            // 执行项目1：进行中 → 完成
            setItemState(dataBinding.speedCleanMemory, 1)
            delay(2000)
            setItemState(dataBinding.speedCleanMemory, 2)

            // 执行项目2：进行中 → 完成
            setItemState(dataBinding.speedSignalEnhance, 1)
            delay(2000)
            setItemState(dataBinding.speedSignalEnhance, 2)

            // 执行项目3：进行中 → 完成
            setItemState(dataBinding.speedIntelligent, 1)
            delay(2000)
            setItemState(dataBinding.speedIntelligent, 2)

            // 3. 停止圆形图标旋转
            dataBinding.speedIconCircle.clearAnimation()

            // 4. 跳转到完成页
            findNavController().navigate(R.id.wifi_speed_finish_fragment)
        }
    }
}
