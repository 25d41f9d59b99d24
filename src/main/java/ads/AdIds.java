package ads;

/** The advertising ids the request headers send: googleAdId (Google's) and adId (Adjust's), null until read. */
public final class AdIds {
    public static String googleAdId;
    public static String adId;

    private AdIds() {
    }
}
