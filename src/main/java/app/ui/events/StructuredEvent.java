/*
 * An immutable description of one row for GroupedEventsAdapter. The type field selects a header, a
 * card or a coming-soon row, and the other fields carry the group name, the event, the empty-state
 * message, a parent name and whether the row is drawn as passed. equals and hashCode cover all six
 * fields and accept null strings and a null event.
 */
package app.ui.events;

import com.bellador.app.model.api.response.grouped_events.ActivityDetails;

import app.session.StringUtils;

import app.callbacks3.FragmentTransactions;

import java.util.Objects;

public final class StructuredEvent {
    public final String emptyMessage;
    public final ActivityDetails event;
    public final String groupName;
    public final boolean isPassed;
    public final String parentName;
    /**
     * Passed through FragmentTransactions.ordinal, and GroupedEventsAdapter accepts only the
     * results 0, 1 and 2.
     */
    public final int type;

    /**
     * No argument is checked, and any reference may be null. The adapter shows empty text for a
     * null groupName or emptyMessage and skips filling a card whose event is null.
     */
    public StructuredEvent(int type, String groupName, ActivityDetails event, String emptyMessage, String parentName, boolean isPassed) {
        this.type = type;
        this.groupName = groupName;
        this.event = event;
        this.emptyMessage = emptyMessage;
        this.parentName = parentName;
        this.isPassed = isPassed;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StructuredEvent)) {
            return false;
        }
        StructuredEvent other = (StructuredEvent) obj;
        if (this.type != other.type) {
            return false;
        }
        if (!Objects.equals(this.groupName, other.groupName)) {
            return false;
        }
        if (!Objects.equals(this.event, other.event)) {
            return false;
        }
        if (!Objects.equals(this.emptyMessage, other.emptyMessage)) {
            return false;
        }
        if (!Objects.equals(this.parentName, other.parentName)) {
            return false;
        }
        return this.isPassed == other.isPassed;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from ordinal(type), not type itself, so equal types give equal starts.
        // Each later field is added and then multiplied by 31.
        int iTypeIndex = FragmentTransactions.ordinal(this.type) * 31;
        String groupName = this.groupName;
        int iHashCode = (iTypeIndex + (groupName == null ? 0 : groupName.hashCode())) * 31;
        ActivityDetails activityDetails = this.event;
        int iHashCode2 = (iHashCode + (activityDetails == null ? 0 : activityDetails.hashCode())) * 31;
        String emptyMessage = this.emptyMessage;
        int iHashCode3 = (iHashCode2 + (emptyMessage == null ? 0 : emptyMessage.hashCode())) * 31;
        String parentName = this.parentName;
        int iHashCode4 = (iHashCode3 + (parentName != null ? parentName.hashCode() : 0)) * 31;
        // isPassed adds 1 or 0. Example: with ordinal 1, every reference null and isPassed true,
        // the steps give 31, 961, 29791, 923521, 28629151, and the result is 28629152.
        int passed = this.isPassed ? 1 : 0;
        if (passed != 0) {
            passed = 1;
        }
        return iHashCode4 + passed;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("StructuredEvents(type=");
        // The type is printed as its number (ordinal + 1).
        builder.append(this.type);
        builder.append(", groupName=");
        builder.append(this.groupName);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", emptyMessage=");
        builder.append(this.emptyMessage);
        builder.append(", parentName=");
        builder.append(this.parentName);
        builder.append(", isPassed=");
        return StringUtils.appendBoolean(builder, this.isPassed, ")");
    }
}
