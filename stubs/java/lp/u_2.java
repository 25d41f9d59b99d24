// Stand-in for Firebase Crashlytics' installation id provider under its minified name (the SDK is
// not served): b() gives the current ids, whose a is the installation id (none here, so null).
package lp;

public class u_2 {
    public Ids b() {
        return new Ids();
    }

    public static final class Ids {
        public String a;
    }
}
