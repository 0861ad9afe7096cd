// Stand-in for com.yzytmac.reward.MoneyResActivity: shows the coins a doubled reward paid.
package com.yzytmac.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class MoneyResActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val multiple = intent.getIntExtra(EXTRA_MULTIPLE, 1)
        val coinNum = intent.getIntExtra(EXTRA_COIN_NUM, 0)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.addView(TextView(this).apply {
            text = "奖励翻${multiple}倍"
            textSize = 20f
        })
        layout.addView(TextView(this).apply {
            text = "+$coinNum 金币"
            textSize = 32f
        })
        layout.addView(Button(this).apply {
            text = "开心收下"
            setOnClickListener { finish() }
        })
        setContentView(layout)
    }

    companion object {
        private const val EXTRA_MULTIPLE = "multiple"
        private const val EXTRA_COIN_NUM = "coin_num"

        /** Shows [coinNum] coins, a reward paid [multiple] times over. */
        fun start(context: Context, multiple: Int, coinNum: Int) {
            val intent = Intent(context, MoneyResActivity::class.java)
            intent.putExtra(EXTRA_MULTIPLE, multiple)
            intent.putExtra(EXTRA_COIN_NUM, coinNum)
            context.startActivity(intent)
        }
    }
}
