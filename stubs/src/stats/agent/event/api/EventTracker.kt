// Stand-in for the stats SDK's event API (stats.agent.event.api.EventTracker): records nothing.
package stats.agent.event.api

object EventTracker {
    fun onEvent(event: String) {}
}
