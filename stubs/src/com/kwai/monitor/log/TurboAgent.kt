// Stand-in for Kwai's attribution SDK (com.kwai.monitor.log.TurboAgent): records nothing.
package com.kwai.monitor.log

object TurboAgent {
    @JvmStatic
    fun init(config: TurboConfig) {}

    @JvmStatic
    fun onAppActive() {}

    @JvmStatic
    fun onNextDayStay() {}
}
