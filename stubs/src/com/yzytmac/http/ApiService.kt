// Stand-in for the reward backend's Retrofit service (com.yzytmac.http.ApiService): the calls the app makes.
package com.yzytmac.http

interface ApiService {
    /** The device's coin totals and reward rules. */
    suspend fun getCoinInfo(androidId: String?, oaid: String?, _app: String, productId: String, versionCode: Long): ApiResponse<CoinInfo>

    /** Adds the coins of a reward of this type ("watch_video", "share", "sign_7", ...). */
    suspend fun reportCoin(
        productId: String, androidId: String?, oaid: String?, type: String, _app: String, versionCode: Long,
        token: String? = null
    ): ApiResponse<OwnCoin>

    /** Adds the coins of the floating coin coinId; isDouble 1 pays the doubled amount. */
    suspend fun reportFloatCoin(
        coinId: String, isDouble: Int, productId: String, androidId: String?, oaid: String?, _app: String,
        versionCode: Long, token: String? = null
    ): ApiResponse<OwnCoin>

    /** The daily rewards: the sign-in ("sign", counted in a row) and the subsidies, each once a day. */
    suspend fun reportSignInCoin(
        isDouble: Int, productId: String, androidId: String?, oaid: String?, type: String = "sign", _app: String,
        versionCode: Long, token: String? = null
    ): ApiResponse<OwnCoin>

    /** The device's sign-in days in a row and whether it signed in today. */
    suspend fun getSignInInfo(productId: String, androidId: String?, oaid: String?): ApiResponse<SignIn>

    /** The withdraw tasks, their progress following the device's coins. */
    suspend fun getWithdrawInfo(androidId: String?, oaid: String?, _app: String, productId: String, versionCode: Long): ApiResponse<WithdrawInfo>
}
