package com.app.wlanpass.model

/**
 * The weather part of WeatherResponse.
 */
data class Weather(
    val city: String?,
    val temperature: String?,
    val description: String?
)
