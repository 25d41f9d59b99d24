package app.dbutil;

/** Stand-in for Firebase Realtime Database's Utilities.hardAssert. */
public final class Checks {
    private Checks() {
    }

    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
