/*
 * Supplies local and remote int versions, looked up by a string.
 */
package app.loader;

import android.content.Context;

public interface ModuleVersionResolver {
    int getLocalVersion(Context context, String str);

    int getRemoteVersion(String str, boolean z, Context context);
}
