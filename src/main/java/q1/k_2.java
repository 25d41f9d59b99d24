/*
 * Reads the paths resource that the content provider for an authority names in its meta-data, and
 * keeps each declared root name with its canonical directory. c() does the parsing, baseDir()
 * turns each element's tag into a base directory, and a() tests whether a file path lies under a
 * root path. Elements with an unknown tag, or whose base directory is unavailable, add nothing.
 */
package q1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * androidx.core's FileProvider path strategy under its minified name (the library keeps its own
 * private): a = the provider's authority, b = its roots by name, read from the provider's
 * android.support.FILE_PROVIDER_PATHS meta-data.
 */
public final class k_2 {
    public final String a;
    public final HashMap<String, File> b = new HashMap<>();

    private k_2(String authority) {
        this.a = authority;
    }

    /** The roots that the manifest's provider for authority declares. */
    public static k_2 c(Context context, String authority) {
        k_2 strategy = new k_2(authority);
        // GET_META_DATA is required so that loadXmlMetaData below can reach the paths resource. A
        // null result means no provider is registered for this authority.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        // The parser is closed when the block ends. Any exception thrown inside, including the
        // missing-meta-data one, is caught below and rethrown with the parse message.
        try (XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            if (parser == null) {
                throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            }
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Only start tags add entries. The enclosing paths element gets a null base from
                // baseDir and is skipped.
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = baseDir(context, parser.getName());
                if (base != null) {
                    String path = parser.getAttributeValue(null, "path");
                    // For example, files-path with path "images" becomes filesDir/images. Without
                    // a path attribute, the root is the base directory itself.
                    File root = path == null ? base : new File(base, path);
                    // Canonical form resolves ".." and links, and an IOException from that call
                    // becomes the parse error. A repeated name replaces the earlier root.
                    strategy.b.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
    }

    /**
     * Returns null for unknown tags and for external directories that do not exist.
     */
    private static File baseDir(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }

    /** Whether filePath lies in (or is) the root at rootPath. */
    public static boolean a(String filePath, String rootPath) {
        // Drops one trailing slash. With root "/data/files/", "/data/files/a.txt" matches but
        // "/data/filesX" does not. Root "/" becomes "", so every absolute path matches.
        String root = rootPath.endsWith("/") ? rootPath.substring(0, rootPath.length() - 1) : rootPath;
        return filePath.equals(root) || filePath.startsWith(root + "/");
    }
}
