/*
 * Shows the totals of the CoinInfo given to start, reading it back from the same "coin_info"
 * extra.
 */
package com.app.wlanpass.redpack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.databinding.ActivityIncomeBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.http.CoinInfo

/**
 * The money and coin totals of the coin info it was started with.
 */
class IncomeActivity : BaseActivity<ActivityIncomeBinding, BaseViewModel>(R.layout.activity_income) {

    companion object {
        fun start(context: Context, coinInfo: CoinInfo?) {
            val intent = Intent(context, IncomeActivity::class.java)
            // CoinInfo is passed as a Serializable extra, which is the form initView reads back.
            intent.putExtra("coin_info", coinInfo)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.incomeTitleBar, "我的收益")
        // Without coin info both totals show 0.
        val info = (intent.getSerializableExtra("coin_info") as? CoinInfo)?.info
        // A total_money of 12.5 shows as "12.50元"; String.format here uses the default locale.
        dataBinding.incomeMoney.text = String.format("%.2f元", info?.total_money ?: 0f)
        dataBinding.incomeCoin.text = "金币：${info?.total_coin_num ?: 0}"
    }
}
