/*
 * Immutable pair of a span name and a JSON string of span data, the unit that the database handler
 * inserts and parses back. It is compared by both fields, and either may be null.
 */
package com.instabug.apm.compose.compose_spans.model;

import java.util.Objects;

public final class ComposeSpansCacheModel {
    private final String name;
    private final String spansJsonString;

    public ComposeSpansCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    public final String getName() {
        return name;
    }

    public final String getSpansJsonString() {
        return spansJsonString;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeSpansCacheModel)) return false;

        ComposeSpansCacheModel that = (ComposeSpansCacheModel) other;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(spansJsonString, that.spansJsonString)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so a model with both fields null hashes to 0 and equals any other
        // all-null model.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (spansJsonString != null ? spansJsonString.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComposeSpansCacheModel(name=" + name + ", spansJsonString=" + spansJsonString + ")";
    }
}
