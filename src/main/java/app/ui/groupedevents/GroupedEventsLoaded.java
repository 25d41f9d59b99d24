/*
 * ActionPopup state carrying a loaded GroupedEventActivities value; two such states are equal when
 * their values are equal.
 */
package app.ui.groupedevents;

import com.bellador.app.model.api.response.grouped_events.GroupedEventActivities;

import kotlin.jvm.internal.Intrinsics;

public final class GroupedEventsLoaded extends ActionPopup {
    public GroupedEventActivities groupedEvents;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupedEventsLoaded)) {
            return false;
        }
        GroupedEventsLoaded groupedEventsLoaded = (GroupedEventsLoaded) other;
        return Intrinsics.areEqual(this.groupedEvents, groupedEventsLoaded.groupedEvents);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the value itself, so a null groupedEvents throws NullPointerException,
        // while equals still treats two nulls as equal.
        return this.groupedEvents.hashCode();
    }

    @Override
    public final String toString() {
        return "OnGroupedEventsLoaded(groupedEvents=" + this.groupedEvents + ")";
    }
}
