// Stand-in for Kwai's attribution SDK configuration (com.kwai.monitor.log.TurboConfig).
package com.kwai.monitor.log

import android.content.Context

class TurboConfig private constructor(val appId: String, val appName: String, val debug: Boolean) {

    class TurboConfigBuilder private constructor() {
        private var appId = ""
        private var appName = ""
        private var debug = false

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setAppName(appName: String) = apply { this.appName = appName }

        fun setEnableDebug(debug: Boolean) = apply { this.debug = debug }

        fun build() = TurboConfig(appId, appName, debug)

        companion object {
            @JvmStatic
            fun create(context: Context) = TurboConfigBuilder()
        }
    }
}
