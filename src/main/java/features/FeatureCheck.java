package features;

/** One pending check: the feature and the callback told of its state. */
public final class FeatureCheck {
    public final FeatureCallback callback;
    public final FeatureKind kind;

    public FeatureCheck(FeatureCallback callback, FeatureKind kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
