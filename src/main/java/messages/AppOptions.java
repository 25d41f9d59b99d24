package messages;

/** Options of an app instance as a message. */
public class AppOptions {
    public Object source;
    public String appId;
    public String apiKey;
    public String databaseUrl;
    public String trackingId;
    public String messagingSenderId;
    public String storageBucket;
    public String projectId;

    public AppOptions() {
    }

    /** The options an app instance is created with. */
    public AppOptions(String appId, String apiKey, String databaseUrl, String trackingId,
            String messagingSenderId, String storageBucket, String projectId) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.trackingId = trackingId;
        this.messagingSenderId = messagingSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
