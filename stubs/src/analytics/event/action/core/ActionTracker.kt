// Stand-in for the action analytics SDK (analytics.event.action.core.ActionTracker): records nothing.
package analytics.event.action.core

object ActionTracker {
    fun recordStartUpdateVisit(action: String) {}
}
