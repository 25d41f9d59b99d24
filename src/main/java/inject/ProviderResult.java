package inject;

/** Gives a value when asked, or null when none is available yet. */
public interface ProviderResult {
    Object get();
}
