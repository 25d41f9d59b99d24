package features;

import java.util.HashMap;

/** Holds the table of class-name prefixes by SDK feature; callers fill it once under this object's lock. */
public final class FeatureConfigLoader {
    public static final FeatureConfigLoader INSTANCE = new FeatureConfigLoader();

    public static final HashMap featurePrefixes = new HashMap();

    private FeatureConfigLoader() {
    }
}
