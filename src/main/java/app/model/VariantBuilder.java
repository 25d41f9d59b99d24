/*
 * build demands both ids and returns the same object once they are set.
 */
package app.model;

/** Collects a rollout variant (variantId, rolloutId) read from JSON. */
public final class VariantBuilder {
    public final int kind;
    public String variantId;
    public String rolloutId;

    public VariantBuilder(int kind) {
        this.kind = kind;
    }

    public VariantBuilder build() {
        // With both ids null, the message reads "Missing required properties: variantId
        // rolloutId".
        String missing = variantId == null ? " variantId" : "";
        if (rolloutId == null) {
            missing = missing.concat(" rolloutId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return this;
    }
}
