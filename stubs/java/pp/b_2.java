// Stand-in for Firebase Crashlytics' file store under its minified name (the SDK is not served):
// b = the directory its marker files live in.
package pp;

import java.io.File;

public class b_2 {
    public final File b;

    public b_2(File directory) {
        this.b = directory;
    }
}
