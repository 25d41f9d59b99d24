package app.account;

import android.content.Context;
import android.text.format.DateFormat;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.AppUser;

import app.prefs.SaveUserCoroutine;

import tw.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import xw.BuildersKt;

/**
 * Process-wide singleton that keeps the last user that was saved.
 */
public final class UserSessionManager {
    public static final UserSessionManager instance = new UserSessionManager();
    public static final UserSessionManager INSTANCE = instance;
    public AppUser currentUser;

    public final AppUser updateSubscriptionStatus(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When this check is false, the method returns null and nothing is loaded or saved.
        if (!com.google.gson.internal.f_2.k()) {
            return null;
        }
        UserSessionManager userSessionManager = instance;
        AppUser user = userSessionManager.loadUser();
        // A null user here throws NullPointerException.
        Intrinsics.checkNotNull(user);
        user.setSubscriptionStatusInt(i);
        saveUser(user, context);
        return user;
    }

    public static UserSessionManager getInstance() {
        return instance;
    }

    /** The signed-in user (see loadUser), for the callers that ask the class for it. */
    public static AppUser getCurrentUser() {
        return instance.loadUser();
    }

    /** The signed-in user (see loadUser), for the callers that ask the session object for it. */
    public final AppUser getUser() {
        return loadUser();
    }

    /** Whether a user with an account (not an anonymous one) is signed in. */
    public static boolean isLoggedIn() {
        return com.google.gson.internal.FlowUtil.isLoggedIn();
    }

    /**
     * A request reached the server: the time counted offline toward the offline limit starts again from zero,
     * as DispatchingCallback does on a successful response.
     */
    public static void onRequestSucceeded() {
        Context context = MainApplication.appContext;
        if (context != null) {
            app.prefs.PrefsWriter.writeLong(context, "timeSpentOfflineSharedPrefKey", 0L);
        }
    }

    public final AppUser loadUser() {
        CachedUserLoader cachedUserLoader = new CachedUserLoader(this);
        // Blocks the calling thread until CachedUserLoader completes.
        try {
            return (AppUser) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> cachedUserLoader.loadCachedUser(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void saveUser(AppUser appUser, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The in-memory user is replaced at once. The stored copy is written later on ioScope, and
        // the call does not wait for that write.
        currentUser = appUser;
        BuildersKt.h(MainApplication.ioScope, null, 0, new SaveUserCoroutine(context, "KEY_USER", appUser, null), 3);
    }

    public final void updateSubscription(Context context, int i, Long l, String str, Integer num) {
        // When the check is false, nothing is changed.
        if (!com.google.gson.internal.f_2.k()) {
            return;
        }
        UserSessionManager userSessionManager = instance;
        AppUser user = userSessionManager.loadUser();
        Intrinsics.checkNotNull(user);
        user.setSubscriptionStatusInt(i);
        if (l != null) {
            // l is in epoch milliseconds. A null l keeps the existing end date.
            user.setSubscriptionEndsOn(DateFormat.format("yyyy-MM-ddTHH:mm:ss", l.longValue()).toString());
        }
        // str and num are always written, so null values clear the previous ones.
        user.setPaymentMethodResponseExtraInfo(str);
        user.paymentMethod = num;
        saveUser(user, context);
    }
}
