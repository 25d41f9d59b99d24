package providers;

/** Gives a provider's value. */
public interface ProviderResult {
    Object get();
}
