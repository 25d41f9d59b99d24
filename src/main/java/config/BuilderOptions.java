package config;

/** Level of the builder options. */
public final class BuilderOptions {
    public static final int level = 1;

    private BuilderOptions() {
    }
}
