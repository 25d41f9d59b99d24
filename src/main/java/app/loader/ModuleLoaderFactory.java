/*
 * Produces a dynamite module SelectionResult from a context, a string and a version resolver.
 */
package app.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

public interface ModuleLoaderFactory {
    SelectionResult createLoader(Context context, String str, ModuleVersionResolver moduleVersionResolver);
}
