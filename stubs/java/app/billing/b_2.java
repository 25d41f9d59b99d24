// Stand-in for Firebase Crashlytics' settings HTTP request under its minified name (the SDK is not
// served): e = the header map the request is sent with.
package app.billing;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<String, String> e = new HashMap<>();
}
