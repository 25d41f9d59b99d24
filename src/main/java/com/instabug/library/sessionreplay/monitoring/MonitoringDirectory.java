/*
 * Models the "sr-monitoring" folder, which holds one subfolder per session named by session ID,
 * and splits those subfolders into the current span's folder and the older ones.
 * SpanDirectoryProvider builds a new MonitoringDirectory on each invoke, passing in the span ID
 * last given to setCurrentSpanId, so callers set the ID first and then invoke. Listing errors in
 * getOldSpanDirectories are caught and handed to a logging fallback with an empty-list default.
 * getSessionDirectories does not catch them.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.NamedDirectory;
import com.instabug.library.internal.filestore.SpanDirectoryFactory;
import com.instabug.library.util.extenstions.FileExtKt;
import com.instabug.library.util.extenstions.ResultExtensions;
import com.instabug.library.util.extenstions.SessionReplayLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A directory for the data collected by {@link SessionReplayMonitor}
 */
public final class MonitoringDirectory extends NamedDirectory {

    /**
     * Name of the current session's subfolder. It may be null when no span is set, and then
     * getSessionDirectory returns null.
     */
    private final String spanId;

    public MonitoringDirectory(String suffix, Directory parent) {
        // The suffix does not enter this folder's path: every instance points at
        // parent/sr-monitoring, whatever the span.
        super(parent, "sr-monitoring");
        spanId = suffix;
    }

    @NonNull
    @Override
    public List getOldSpanDirectories() {
        Object result;
        // With a null spanId, areEqual never matches a real folder name, so every subfolder counts
        // as old.
        try {
            // Every sub directory except the current span's one
            File[] files = listFiles(file -> file.isDirectory() && !Intrinsics.areEqual(file.getName(), spanId));
            List<SessionDirectory> directories = null;
            if (files != null) {
                directories = new ArrayList<>(files.length);
                for (File file : files) {
                    directories.add(new SessionDirectory(file.getName(), this));
                }
            }
            // listFiles gives null when the folder is missing or unreadable, so that case yields
            // an empty list rather than null.
            result = directories == null ? kotlin.collections.EmptyList.INSTANCE : directories;
        } catch (Throwable e) {
            // Any throw during listing becomes a Kotlin Result failure. It is handed to valueOrLog
            // below together with the empty-list default and the IBG-SR log message.
            result = kotlin.ResultKt.createFailure(e);
        }
        return (List) ResultExtensions.valueOrLog(
                result,
                kotlin.collections.EmptyList.INSTANCE,
                SessionReplayLogger.lazyLog("[Monitoring] Error retrieving monitoring old spans directories"),
                false, "IBG-SR", 4, null
        );
    }

    /**
     * Provides a <code>session</code> directory given that a session ID has been provided via
     * {@link SpanDirectoryProvider#setCurrentSpanId}, otherwise null
     *
     * @return a session directory for the current session or null if no session had been started
     */
    /**
     * Every session folder held here, the current one included; none when the folder is missing.
     */
    @NonNull
    public List<SessionDirectory> getSessionDirectories() {
        // Unlike getOldSpanDirectories, this excludes nothing and catches nothing; a null listing
        // still yields an empty list.
        File[] files = listFiles(File::isDirectory);
        List<SessionDirectory> directories = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                directories.add(new SessionDirectory(file.getName(), this));
            }
        }
        return directories;
    }

    @Nullable
    @Override
    public SessionDirectory getSessionDirectory() {
        if (spanId == null) {
            return null;
        }

        return new SessionDirectory(spanId, this);
    }

    /**
     * currentSpanId is read on each invoke, so the directory returned reflects the latest
     * setCurrentSpanId call, null included.
     */
    public static final class SpanDirectoryProvider implements SpanDirectoryFactory {

        private final kotlin.jvm.functions.Function0 contextGetter;
        private final kotlin.jvm.functions.Function1 rootDirGetter;
        private String currentSpanId;

        public SpanDirectoryProvider(kotlin.jvm.functions.Function0 ctxGetter, kotlin.jvm.functions.Function1 rootDirGetter) {
            this.contextGetter = ctxGetter;
            this.rootDirGetter = rootDirGetter;
        }

        @Override
        public void setCurrentSpanId(String spanId) {
            this.currentSpanId = spanId;
        }

        @Nullable
        @Override
        public MonitoringDirectory invoke() {
            // A null at any step (the context, the root folder or the Directory conversion) makes
            // invoke return null instead of throwing.
            Context context = (Context) contextGetter.invoke();
            if (context == null) {
                return null;
            }

            File file = (File) rootDirGetter.invoke(context);
            if (file == null) {
                return null;
            }

            Directory directory = FileExtKt.toDirectory(file);
            if (directory != null) {
                return new MonitoringDirectory(currentSpanId, directory);
            }

            return null;
        }
    }
}
