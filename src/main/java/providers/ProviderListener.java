package providers;

/** Told when a provider can give its value. */
public interface ProviderListener {
    void onProviderReady(ProviderResult providerResult);
}
