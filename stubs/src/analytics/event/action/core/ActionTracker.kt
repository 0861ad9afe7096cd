// Stand-in for the action analytics SDK (analytics.event.action.core.ActionTracker): records nothing.
package analytics.event.action.core

object ActionTracker {
    @JvmStatic
    fun recordStartUpdateVisit(action: String) {}
}
