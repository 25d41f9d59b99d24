/*
 * A function object that builds a new GroupedEventsViewModel on every invoke.
 */
package app.ui.groupedevents

object GroupedEventsViewModelProvider : () -> GroupedEventsViewModel {

    override fun invoke() = GroupedEventsViewModel()
}
