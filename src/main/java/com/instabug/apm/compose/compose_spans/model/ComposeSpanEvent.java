/*
 * Immutable record of one compose span event: an id, the composable's name, an event id and its
 * time capture. equals, hashCode and toString are value-based over all four fields.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Objects;

public final class ComposeSpanEvent {
    private final int id;
    private final String composableName;
    private final int eventId;
    private final EventTimeMetricCapture timeCapture;

    public ComposeSpanEvent(int id, String composableName, int eventId, EventTimeMetricCapture timeCapture) {
        this.id = id;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    public final String getComposableName() {
        return composableName;
    }

    public final int getEventId() {
        return eventId;
    }

    public final int getId() {
        return id;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }

    @Override
    public int hashCode() {
        int result = id;
        // hashCode dereferences composableName and timeCapture directly, so both must be non-null
        // here. equals, by contrast, accepts nulls through Objects.equals.
        result = 31 * result + composableName.hashCode();
        result = 31 * result + eventId;
        result = 31 * result + timeCapture.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeSpanEvent)) return false;

        ComposeSpanEvent that = (ComposeSpanEvent) other;
        // Fields are compared in the same set hashCode uses, so equal events always produce equal
        // hashes.
        if (id != that.id) return false;
        if (!Objects.equals(composableName, that.composableName)) return false;
        if (eventId != that.eventId) return false;
        if (!Objects.equals(timeCapture, that.timeCapture)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "ComposeSpanEvent(id=" + id + ", composableName=" + composableName + ", eventId=" + eventId
                + ", timeCapture=" + timeCapture + ")";
    }
}
