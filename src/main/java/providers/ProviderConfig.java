package providers;

/** Version of the provider configuration. */
public final class ProviderConfig {
    public static final int version = 1;

    private ProviderConfig() {
    }
}
