package debug;

/** Names the method a given number of frames up the calling thread's stack, for log lines. */
public final class CallerInfo {
    private CallerInfo() {
    }

    public static String getCallerName(int depth) {
        return uu.CallerInfo.callerAt(depth);
    }
}
