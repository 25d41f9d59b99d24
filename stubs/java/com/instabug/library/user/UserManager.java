// Stand-in for the Instabug SDK's user store (com.instabug.library:instabug-core), which no registry here serves.
// The identified user is kept in memory.
package com.instabug.library.user;

public final class UserManager {
    private static volatile String userName;
    private static volatile String userEmail;

    private UserManager() {
    }

    public static void setUser(String name, String email) {
        userName = name;
        userEmail = email;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static void clearUserData() {
        userName = null;
        userEmail = null;
    }
}
