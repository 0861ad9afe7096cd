/*
 * Holds a weather API reply: a status code, a message and a Weather payload.
 */
package com.app.wlanpass.model

data class WeatherResponse(
    val code: Int,
    val msg: String,
    val weather: Weather
)
