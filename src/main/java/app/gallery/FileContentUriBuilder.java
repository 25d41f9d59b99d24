/*
 * Coroutine body that turns a File into a content Uri under the "<package>.fileprovider"
 * authority. It matches the file's canonical path against the roots in the provider object's map,
 * keeps the longest matching root, and builds the path from that root's name and the encoded
 * remainder. invoke creates a fresh instance with the given continuation and runs invokeSuspend
 * once, without suspending. A file outside every root, or one whose canonical path cannot be
 * resolved, raises IllegalArgumentException.
 */
package app.gallery;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.session.StringUtils;

import app.util2.AppHelpers;

public final class FileContentUriBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Activity activity;
    public final File file;

    public FileContentUriBuilder(Activity activity, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FileContentUriBuilder(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every invoke gets its own instance, so separate calls share no state.
        return ((FileContentUriBuilder) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to AppHelpers.throwIfFailed before any work is done.
        AppHelpers.throwIfFailed(result);
        Activity activity = this.activity;
        String authority = StringUtils.concat(activity.getPackageName(), ".fileprovider");
        File file = this.file;
        q1.k_2 fileProvider = q1.k_2.c(activity, authority);
        try {
            // The canonical form resolves links and "..", so matching works on the real location;
            // a failure here lands in the catch at the end.
            String canonicalPath = file.getCanonicalPath();
            Map.Entry entry = null;
            // pick the configured root with the longest path that contains the file
            for (Map.Entry candidate : ((Map<String, File>) fileProvider.b).entrySet()) {
                String path = ((File) candidate.getValue()).getPath();
                if (q1.k_2.a(canonicalPath, path)) {
                    // The strict greater-than keeps the first root seen among roots of equal
                    // length. With roots "/data/files" and "/data/files/images", the file
                    // "/data/files/images/a.jpg" takes the longer root.
                    if (entry == null || path.length() > ((File) entry.getValue()).getPath().length()) {
                        entry = candidate;
                    }
                }
            }
            if (entry != null) {
                String path2 = ((File) entry.getValue()).getPath();
                // With root "/data/files/images" and file "/data/files/images/a.jpg", skipping the
                // length plus one drops the separator and leaves "a.jpg"; a root ending in "/"
                // already includes it.
                String relativePath = path2.endsWith("/") ? canonicalPath.substring(path2.length()) : canonicalPath.substring(path2.length() + 1);
                Uri.Builder builder = new Uri.Builder();
                // The root name is encoded fully, while the relative part keeps its "/"
                // separators, so "my images" and "sub/a b.jpg" give "my%20images/sub/a%20b.jpg".
                String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                // The authority comes from the provider object's a field, not from the string
                // built above.
                return builder.scheme("content").authority(fileProvider.a).encodedPath(encodedPath).build();
            }
            throw new IllegalArgumentException(StringUtils.concat("Failed to find configured root that contains ", canonicalPath));
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }
}
