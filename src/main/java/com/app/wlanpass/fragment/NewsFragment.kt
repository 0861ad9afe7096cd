/*
 * Hosts the news tab, inflating the fragment_news layout through BaseFragment; initView adds
 * nothing to it.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import com.app.wlanpass.databinding.FragmentNewsBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class NewsFragment :
    BaseFragment<FragmentNewsBinding, BaseViewModel>(R.layout.fragment_news) {
    override fun initView(savedInstanceState: Bundle?) {
    }


}
