// Stand-in for the WeChat sign-in library's user (com.yzytmac.wxlogin.UserEntity), in WeChat's user-info JSON fields.
package com.yzytmac.wxlogin

import java.io.Serializable

data class UserEntity(
    val openid: String? = null,
    val nickname: String? = null,
    val sex: Int = 0,
    val city: String? = null,
    val headimgurl: String? = null
) : Serializable
