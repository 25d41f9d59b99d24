/*
 * Checks in build that an image entry has its required fields; uuid may stay null.
 */
package app.model;

/** Collects a binary image entry (name, size, uuid, baseAddress) read from JSON. */
public final class ImageBuilder {
    public final int kind;
    public String name;
    public Long size;
    public String uuid;
    public Long baseAddress;

    public ImageBuilder(int kind) {
        this.kind = kind;
    }

    public ImageBuilder build() {
        // Missing names are listed in the order baseAddress, size, name: with size and name null,
        // the message ends " size name".
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = missing.concat(" name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return this;
    }
}
