package com.app.wlanpass.model

/**
 * The answer of sign/login.php: a code (0 is success), a message and the stored login.
 */
data class LoginResponse(
    val code: Int,
    val msg: String?,
    val data: LoginData?
) {
    data class LoginData(val aid: String?, val openid: String?, val product: String?)
}
