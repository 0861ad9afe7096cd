// Stand-in for the WeChat sign-in library's profile screen (com.yzytmac.wxlogin.UserInfoActivity), built in code.
package com.yzytmac.wxlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

class UserInfoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sex = when (intent.getIntExtra(KEY_SEX, 0)) {
            1 -> "男"
            2 -> "女"
            else -> "未知"
        }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        listOf(
            "昵称：${intent.getStringExtra(KEY_NICKNAME) ?: ""}",
            "性别：$sex",
            "城市：${intent.getStringExtra(KEY_CITY) ?: ""}"
        ).forEach { line ->
            layout.addView(TextView(this).apply {
                text = line
                textSize = 16f
            })
        }
        setContentView(layout)
    }

    companion object {
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_SEX = "sex"
        private const val KEY_CITY = "city"

        /** Shows the user's name, sex and city (the picture is not loaded). */
        fun start(context: Context, nickname: String?, headimgurl: String?, sex: Int, city: String?) {
            context.startActivity(Intent(context, UserInfoActivity::class.java).apply {
                putExtra(KEY_NICKNAME, nickname)
                putExtra(KEY_SEX, sex)
                putExtra(KEY_CITY, city)
            })
        }
    }
}
