// Stand-in for the stats SDK (sdk.stats.core.api.StatsAgent): records nothing.
package sdk.stats.core.api

import android.content.Context

object StatsAgent {
    fun init(context: Context, appId: String, appName: String) {}
}
