/*
 * The reader sets the fields directly, and then build checks that every required one arrived.
 */
package app.trace;

import java.util.List;

/** Collects a thread entry (name, importance, frames) read from JSON. */
public final class ThreadBuilder {
    public final int kind;
    public String name;
    public Integer importance;
    public List frames;

    public ThreadBuilder(int kind) {
        this.kind = kind;
    }

    public ThreadBuilder build() {
        // Each unset field adds a space and its name, so with name and frames unset the message
        // ends " name frames".
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = missing.concat(" frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return this;
    }
}
