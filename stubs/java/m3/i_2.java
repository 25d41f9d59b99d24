// Stand-in for Firebase Crashlytics' HTTP response under its minified name (the SDK is not served):
// b = status code, c = body.
package m3;

public class i_2 {
    public final int b;
    public final String c;

    public i_2(int statusCode, String body) {
        this.b = statusCode;
        this.c = body;
    }
}
