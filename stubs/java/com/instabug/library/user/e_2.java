// Stand-in for the Instabug SDK's user-identity store (com.instabug.library:instabug-core), which no registry here
// serves, under its shrunk name: j records the app's user id in memory.
package com.instabug.library.user;

public final class e_2 {
    private static volatile String userId;

    private e_2() {
    }

    public static void j(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
