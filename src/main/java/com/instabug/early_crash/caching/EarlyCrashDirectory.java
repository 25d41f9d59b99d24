/*
 * Models the early_crashes subdirectory that holds one text file per saved early crash, plus a
 * factory that builds it on demand. The factory resolves a Context, asks the root-dir getter for a
 * File for that context, converts it to a Directory and wraps it. getCrashFile then maps a crash
 * id to its file inside this directory.
 */
package com.instabug.early_crash.caching;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.DirectoryFactory;
import com.instabug.library.util.extenstions.FileExtKt;

import java.io.File;

public final class EarlyCrashDirectory extends Directory {

    public static final class EarlyCrashDirectoryFactory implements DirectoryFactory {

        private final kotlin.jvm.functions.Function0 contextGetter;
        private final kotlin.jvm.functions.Function1 rootDirGetter;

        public EarlyCrashDirectoryFactory(kotlin.jvm.functions.Function0 ctxGetter, kotlin.jvm.functions.Function1 rootDirGetter) {
            if (ctxGetter == null) {
                throw new NullPointerException("ctxGetter");
            }
            if (rootDirGetter == null) {
                throw new NullPointerException("rootDirGetter");
            }
            this.contextGetter = ctxGetter;
            this.rootDirGetter = rootDirGetter;
        }

        @Override // com.instabug.library.internal.filestore.DirectoryFactory
        public EarlyCrashDirectory invoke() {
            // Any missing Context, root File or Directory makes invoke return null instead of
            // throwing, so callers must handle a null directory.
            Context ctx = (Context) contextGetter.invoke();
            if (ctx != null) {
                File file = (File) rootDirGetter.invoke(ctx);
                if (file != null) {
                    Directory dir = FileExtKt.toDirectory(file);
                    if (dir != null) {
                        return new EarlyCrashDirectory(dir);
                    }
                }
                return null;
            }
            return null;
        }
    }

    public EarlyCrashDirectory(Directory parent) {
        super(parent, "early_crashes");
        if (parent == null) {
            throw new NullPointerException("parent");
        }
    }

    public final File getCrashFile(String id) {
        if (id == null) {
            throw new NullPointerException("id");
        }
        // For id "abc" this yields early_crashes/abc.txt under the parent; the id is used verbatim
        // as the file name.
        return new File(this, id + ".txt");
    }
}
