package com.app.wlanpass.model

/**
 * The weather part of WeatherResponse.
 */
class Weather
