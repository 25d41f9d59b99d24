// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the thread states seen during hangs, logged and kept in memory.
package com.instabug.fatalhangs;

import com.instabug.commons.threading.ThreadInfo;

public class FatalHangsHandler {
    private final java.util.List<ThreadInfo> seen = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void handleThreadInfo(FatalHangsHandler handler, ThreadInfo info) {
        handler.seen.add(info);
        android.util.Log.w("IBG-FatalHangs", "hang in " + info.getName());
    }

    public java.util.List<ThreadInfo> getSeen() {
        return seen;
    }
}
