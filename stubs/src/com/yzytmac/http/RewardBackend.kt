// Stand-in for the reward backend's server: keeps each device's coins, sign-in days and daily rewards in the
// app's SharedPreferences "yzytmac_reward" (keys start with the device id) and answers every call from them.
package com.yzytmac.http

import android.content.Context
import java.time.LocalDate

internal class RewardBackend(context: Context) : ApiService {
    private val prefs = context.getSharedPreferences("yzytmac_reward", Context.MODE_PRIVATE)

    override suspend fun getCoinInfo(androidId: String?, oaid: String?, _app: String, productId: String, versionCode: Long) =
        synchronized(this) {
            val coins = coins(device(androidId, oaid))
            ApiResponse(0, "ok", CoinInfo(CoinInfo.Info(coins, money(coins)), CoinInfo.Cnf(CoinInfo.BallRule(MULTIPLE))))
        }

    override suspend fun reportCoin(
        productId: String, androidId: String?, oaid: String?, type: String, _app: String, versionCode: Long, token: String?
    ) = synchronized(this) {
        val device = device(androidId, oaid)
        when {
            type !in REPORTED -> fail(device, "未知的奖励类型：$type")
            // the 7-day reward: on the day that today's sign-in makes a multiple of 7 days in a row
            type == "sign_7" && streakWithToday(device) % 7 != 0 -> fail(device, "连续签到7天才能领取")
            else -> earn(device, type, COINS.getValue(type))
        }
    }

    override suspend fun reportFloatCoin(
        coinId: String, isDouble: Int, productId: String, androidId: String?, oaid: String?, _app: String,
        versionCode: Long, token: String?
    ) = synchronized(this) {
        earn(device(androidId, oaid), "click_coin", COINS.getValue("click_coin") * if (isDouble == 1) MULTIPLE else 1)
    }

    override suspend fun reportSignInCoin(
        isDouble: Int, productId: String, androidId: String?, oaid: String?, type: String, _app: String,
        versionCode: Long, token: String?
    ) = synchronized(this) {
        val device = device(androidId, oaid)
        if (type !in SIGN_IN) fail(device, "未知的奖励类型：$type")
        else earn(device, type, COINS.getValue(type) * if (isDouble == 1) 2 else 1)
    }

    override suspend fun getSignInInfo(productId: String, androidId: String?, oaid: String?) = synchronized(this) {
        val device = device(androidId, oaid)
        val signedToday = lastDay(device, "sign") == today()
        ApiResponse(0, "ok", SignIn(SignIn.Info(signedDays(device), COINS.getValue("sign")), if (signedToday) 1 else 0))
    }

    override suspend fun getWithdrawInfo(androidId: String?, oaid: String?, _app: String, productId: String, versionCode: Long) =
        synchronized(this) {
            val coins = coins(device(androidId, oaid))
            // each task's money can be withdrawn once the device holds its worth in coins
            val tasks = TASKS.map { yuan ->
                val need = (yuan.toFloat() * COINS_PER_YUAN).toInt()
                val speed = minOf(100L, coins * 100L / need).toInt()
                TaskInfo("攒够${need}金币提现${yuan}元", speed, if (speed == 100) 1 else 0)
            }
            // nothing is ever withdrawn through these calls: withdrew stays 0
            ApiResponse(0, "ok", WithdrawInfo(money(coins), TASKS[0].toFloat(), 0, tasks))
        }

    /** Pays [coins] of [kind]; a daily kind pays once a day, and the sign-in also counts the days in a row. */
    private fun earn(device: String, kind: String, coins: Int): ApiResponse<OwnCoin> {
        val today = today()
        if (kind in DAILY && lastDay(device, kind) == today) {
            return fail(device, if (kind == "sign") "今天已经签到过了，明天再来吧" else "今天已经领取过了，明天再来吧")
        }
        val editor = prefs.edit()
        if (kind == "sign") editor.putInt("$device:sign_count", streakWithToday(device))
        if (kind in DAILY) editor.putLong("$device:day:$kind", today)
        editor.putInt("$device:coins", coins(device) + coins).apply()
        val total = coins(device)
        return ApiResponse(0, "ok", OwnCoin(coins, total, money(total), signedDays(device)))
    }

    private fun fail(device: String, msg: String): ApiResponse<OwnCoin> {
        val total = coins(device)
        return ApiResponse(1, msg, OwnCoin(0, total, money(total), signedDays(device)))
    }

    private fun device(androidId: String?, oaid: String?) = androidId ?: oaid.orEmpty()

    private fun coins(device: String) = prefs.getInt("$device:coins", 0)

    private fun money(coins: Int) = coins / COINS_PER_YUAN

    private fun today() = LocalDate.now().toEpochDay()

    private fun lastDay(device: String, kind: String) = prefs.getLong("$device:day:$kind", Long.MIN_VALUE)

    /** The days signed in a row up to today or yesterday; 0 once a day was missed. */
    private fun signedDays(device: String) =
        if (lastDay(device, "sign") >= today() - 1) prefs.getInt("$device:sign_count", 0) else 0

    /** The days in a row counting today's sign-in, made or still to make. */
    private fun streakWithToday(device: String): Int {
        val last = lastDay(device, "sign")
        val count = prefs.getInt("$device:sign_count", 0)
        return when (last) {
            today() -> count
            today() - 1 -> count + 1
            else -> 1
        }
    }

    private companion object {
        const val COINS_PER_YUAN = 10000f
        /** How many times its coins a doubled floating coin pays. */
        const val MULTIPLE = 2
        val COINS = mapOf(
            "watch_video" to 100, "watch_news" to 50, "share" to 50, "speedup:phone" to 50, "speedup:net" to 50,
            "sign_7" to 700, "sign_300" to 300, "click_coin" to 20,
            "sign" to 100, "subsidy_eat" to 150, "subsidy_sleep" to 150
        )
        /** The kinds reportCoin pays. */
        val REPORTED = setOf("watch_video", "watch_news", "share", "speedup:phone", "speedup:net", "sign_7", "sign_300")
        /** The kinds reportSignInCoin pays. */
        val SIGN_IN = setOf("sign", "subsidy_eat", "subsidy_sleep")
        /** The kinds paid once a day. */
        val DAILY = SIGN_IN + setOf("sign_7", "sign_300")
        /** The withdraw tasks' amounts in yuan. */
        val TASKS = listOf("0.3", "1", "5", "20")
    }
}
