// Stand-in for the Instabug SDK's identified-user reader (com.instabug.library:instabug-core), which no registry here
// serves: the name and email of the user the app identified, as UserManager keeps them.
package com.instabug.library.user;

public final class UserInfoProvider {
    private UserInfoProvider() {
    }

    public static String getName() {
        return UserManager.getUserName();
    }

    public static String getEmail() {
        return UserManager.getUserEmail();
    }
}
