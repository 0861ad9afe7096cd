/*
 * Builds the profile screen: menu rows that open the about and settings screens, an install-day
 * counter, an avatar and, when enabled, a large ad. The shown user is kept in userEntity. It is
 * reloaded from the JSON stored in SPHelper on every onResume and replaced after a successful
 * WeChat login, which also writes the JSON back so later resumes restore it. Tapping the avatar
 * opens the user info screen if a user is known, or starts login otherwise; after login the avatar
 * is loaded and the openid is sent to the login service.
 */
package com.app.wlanpass.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.activity.AboutActivity
import com.app.wlanpass.activity.SettingActivity
import com.app.wlanpass.databinding.FragmentMineBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.ApiFactory
import com.app.wlanpass.utils.SPHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.UserInfoActivity
import com.yzytmac.wxlogin.YWXLoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragment :
    BaseFragment<FragmentMineBinding, BaseViewModel>(R.layout.fragment_mine) {
    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.mineFragmentItemAbout.let {
            setupItem(it, R.drawable.ic_guanyu838, getString(R.string.about)) {
                startActivity(
                    Intent(
                        requireContext(),
                        AboutActivity::class.java
                    )
                )
            }
        }
        dataBinding.mineFragmentItemSetting.let {
            setupItem(
                it,
                R.drawable.ic_shezhi399d89,
                getString(R.string.setting)
            ) {
                startActivity(
                    Intent(
                        requireContext(),
                        SettingActivity::class.java
                    )
                )
            }
        }

        // 设置安装天数
        dataBinding.installDays.text = getString(R.string.install_days, SPHelper.getFirstDays())

        // The avatar click listener is attached only when login is enabled in AdConfig; otherwise
        // tapping the avatar does nothing.
        if (AdConfig.isLoginEnabled()) {
            dataBinding.avatar.setOnClickListener {
                // The Elvis branch is a lambda invoked at once with (), so login starts only when
                // userEntity is null.
                userEntity?.let {
                    UserInfoActivity.start(
                        requireContext(),
                        it.nickname,
                        it.headimgurl,
                        it.sex,
                        it.city
                    )
                } ?: {
                    // 启动登录流程
                    startWxLogin()
                }()
            }
        }

        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)

        }

    }

    /**
     * Current user, where null means no one is logged in; it is read by the avatar click handler
     * and set by onResume and the login callback.
     */
    var userEntity: UserEntity? = null

    override fun onResume() {
        super.onResume()
        // When parsing yields null, null.apply runs its block to show the default avatar and still
        // leaves userEntity null.
        userEntity =
            Gson().fromJson(SPHelper.getUserJson(), UserEntity::class.java) ?: null.apply {
                // 载入默认头像
                dataBinding.avatar.setImageResource(R.drawable.img_touxiang289d73)
            }
        userEntity?.let {
            Glide.with(requireContext()).load(it.headimgurl)
                .circleCrop()
                .placeholder(R.drawable.img_touxiang289d73)
                .into(dataBinding.avatar)
        }
    }

    private fun startWxLogin() {
        // A false return from init shows a toast asking to install WeChat and skips login
        // entirely.
        if (!YWXLoginManager.init(
                requireContext(),
                AdConfig.getWxAppId(),
                AdConfig.getWxAppSecret()
            )
        ) {
            Toast.makeText(
                context,
                getString(R.string.please_install_wechat),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        YWXLoginManager.login { userJson, userEntity ->
            if (userEntity != null) {
                // Only a non-null user is kept, both in this field and as JSON in SPHelper, so the
                // next onResume restores the same user.
                this@MineFragment.userEntity = userEntity
                SPHelper.putUserJson(userJson)
                // The coroutine is tied to the fragment lifecycle and runs on the main dispatcher,
                // so the avatar update and the awaited login request run there; any exception,
                // including one from requireContext, is caught and printed.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        Glide.with(requireContext())
                            .load(userEntity.headimgurl)
                            .circleCrop()
                            .placeholder(R.drawable.img_touxiang289d73)
                            .into(dataBinding.avatar)
                        // The server login is sent only when the user has an openid, together with
                        // an id read from settings under ANDROID_ID and Build.PRODUCT.
                        userEntity.openid?.let { openid ->
                            val androidId = Settings.System.getString(
                                requireActivity().contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            ApiFactory.createService().login(androidId, openid, Build.PRODUCT).await()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


}
