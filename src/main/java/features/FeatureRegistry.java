package features;

/** The feature registry of the SDK start; its checks go through FeatureChecker. */
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    private FeatureRegistry() {
    }
}
