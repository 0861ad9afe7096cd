// Stand-in for Kwai's attribution SDK (com.kwai.monitor.log.TurboAgent): records nothing.
package com.kwai.monitor.log

object TurboAgent {
    fun init(config: TurboConfig) {}

    fun onAppActive() {}

    fun onNextDayStay() {}
}
