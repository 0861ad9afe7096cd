// Stand-in for the reward backend's data models (com.yzytmac.http): the answers of ApiService's calls.
package com.yzytmac.http

import java.io.Serializable

/** One answer of the reward backend: code 0 means success, otherwise msg says why. */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T)

/** The device's coin totals and the reward rules, as getCoinInfo answers them. */
class CoinInfo(val info: Info, val cnf: Cnf) : Serializable {
    class Info(var total_coin_num: Int, var total_money: Float) : Serializable
    class Cnf(val ball_rule: BallRule) : Serializable
    /** Floating coins: a doubled one pays `multiple` times its coins. */
    class BallRule(val multiple: Int) : Serializable
}

/** What one report earned (coin_num) and the new totals; count is the sign-in days in a row. */
class OwnCoin(val coin_num: Int?, val total_coin_num: Int, val total_money: Float, val count: Int?) : Serializable

/** The device's sign-in state: days in a row, the coins of a sign-in, and whether today is signed. */
class SignIn(val info: Info, private val signed: Int) : Serializable {
    class Info(val count: Int, val coin_num: Int) : Serializable

    /** 1 when the device has signed in today, otherwise 0. */
    fun is_sign(): Int = signed
}

/** The withdraw tasks; now_money is the money the device holds, origin_money the first task's amount. */
class WithdrawInfo(val now_money: Float, val origin_money: Float, val withdrew: Int, val list: List<TaskInfo>) : Serializable

/** One withdraw task: its title, its progress speed (0..100) and its state (0 in progress, 1 reached, 2 withdrawn). */
class TaskInfo(val title: String, val speed: Int, val state: Int) : Serializable
