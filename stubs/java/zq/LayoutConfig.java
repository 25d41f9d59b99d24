// Stand-in for the notification part of Firebase Cloud Messaging's RemoteMessage (RemoteMessage.Notification,
// not served), under the name the app's push service uses: title, body and image URL, each null when absent.
package zq;

public final class LayoutConfig {
    public final String title;
    public final String body;
    public final String imageUrl;

    public LayoutConfig(String title, String body, String imageUrl) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
    }
}
