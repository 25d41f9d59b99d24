package logging;

/**
 * Ranks of the SDK log levels the app's helpers filter by: 1 error, 2 warning, 3 info, 4 debug,
 * 5 verbose. A message is logged when its rank is at most the rank of the set level.
 */
public final class LogLevels {
    private LogLevels() {
    }

    public static int rank(int level) {
        return Math.max(1, Math.min(5, level));
    }
}
