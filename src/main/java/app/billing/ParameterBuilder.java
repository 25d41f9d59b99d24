/*
 * Holds one rollout assignment's four values in public fields, and build throws unless none of
 * them is null.
 */
package app.billing;

/** Collects a rollout assignment (parameterKey, parameterValue, templateVersion, rolloutVariant) read from JSON. */
public final class ParameterBuilder {
    public final int kind;
    public String parameterKey;
    public String parameterValue;
    public Long templateVersion;
    public Object rolloutVariant;

    public ParameterBuilder(int kind) {
        this.kind = kind;
    }

    public ParameterBuilder build() {
        // Missing names are appended in a fixed order, each with a leading space: with
        // parameterKey and templateVersion null, the message ends " parameterKey templateVersion".
        // build returns this, not a copy.
        String missing = rolloutVariant == null ? " rolloutVariant" : "";
        if (parameterKey == null) {
            missing = missing.concat(" parameterKey");
        }
        if (parameterValue == null) {
            missing = missing.concat(" parameterValue");
        }
        if (templateVersion == null) {
            missing = missing.concat(" templateVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return this;
    }
}
