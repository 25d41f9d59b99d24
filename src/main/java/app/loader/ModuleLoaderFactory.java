package app.loader;

import android.content.Context;

import modules.ModuleLoader;

public interface ModuleLoaderFactory {
    /**
     * Builds a loader for the named module using the given version resolver.
     */
    ModuleLoader createLoader(Context context, String str, ModuleVersionResolver moduleVersionResolver);
}
