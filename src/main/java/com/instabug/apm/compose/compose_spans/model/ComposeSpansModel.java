/*
 * Collects six time captures for one composable, one slot per index, and reports when every slot
 * is filled. Identity rests on the composable name alone.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Objects;

public final class ComposeSpansModel {
    private final String composableName;
    private final EventTimeMetricCapture[] timeCaptures;

    public ComposeSpansModel(String composableName) {
        this.composableName = composableName;
        EventTimeMetricCapture[] captures = new EventTimeMetricCapture[6];
        for (int i = 0; i < 6; i++) {
            captures[i] = null;
        }
        this.timeCaptures = captures;
    }

    public final String getComposableName() {
        return composableName;
    }

    public final EventTimeMetricCapture[] getTimeCaptures() {
        // Returns the internal array itself, so writes through it change this model and its
        // completeness.
        return timeCaptures;
    }

    public final boolean isComplete() {
        // Returns true only once all six slots hold a capture, so a freshly built model returns
        // false.
        for (EventTimeMetricCapture capture : timeCaptures) {
            if (capture == null) {
                return false;
            }
        }
        return true;
    }

    public final void setCapture(int index, EventTimeMetricCapture value) {
        // Indexes outside 0 to 5 are ignored silently, so setCapture(6, c) leaves the model
        // unchanged and still incomplete.
        if (index >= 0 && index < timeCaptures.length) {
            timeCaptures[index] = value;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeSpansModel)) return false;

        ComposeSpansModel that = (ComposeSpansModel) other;
        // Captures are ignored here, so two models for the same composable at different stages
        // compare equal. hashCode needs a non-null name.
        return Objects.equals(composableName, that.composableName);
    }

    @Override
    public int hashCode() {
        return composableName.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpansModel(composableName=" + composableName + ")";
    }
}
