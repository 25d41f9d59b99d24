package config;

/** Version of the builder configuration. */
public final class BuilderConfig {
    public static final int version = 1;

    private BuilderConfig() {
    }
}
