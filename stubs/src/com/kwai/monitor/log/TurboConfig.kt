// Stand-in for Kwai's attribution SDK configuration (com.kwai.monitor.log.TurboConfig): keeps nothing, as TurboAgent records nothing.
package com.kwai.monitor.log

import android.content.Context

class TurboConfig private constructor() {

    class TurboConfigBuilder private constructor() {
        fun setAppId(appId: String) = this

        fun setAppName(appName: String) = this

        fun setEnableDebug(debug: Boolean) = this

        fun build() = TurboConfig()

        companion object {
            fun create(context: Context) = TurboConfigBuilder()
        }
    }
}
