/*
 * Turns the result of a social sign-in into a login request, with behaviour chosen by mode. In
 * mode 0 the result is a TwitterSession, and its token, secret and Firebase token go into a
 * TwitterLoginTask. In any other mode the result is a token string that goes into a
 * SocialLoginTokenListener. Either task is started as the listener of an AdvertisingIdFetcher.
 */
package app.account;

import android.content.Context;

import androidx.appcompat.widget.g4_2;

import auth.AuthPromise;
import kotlin.jvm.internal.Intrinsics;
import social.SocialAuthModule;
import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.TwitterSession;
import com.bellador.app.model.common.LoginErrors;
import app.errors.ErrorReporter;
import app.init.AdvertisingIdFetcher;
import app.report.SocialLoginTokenListener;
import login.TwitterLoginTask;

import java.lang.ref.WeakReference;


public final class TwitterLoginCallback implements AuthPromise {
    // 0 handles a Twitter session, any other value a plain token string
    public final int mode;
    /**
     * Supplies the SocialAuthModule from its c field in both modes, and in the non-zero mode also
     * the promise from its g field.
     */
    public final g4_2 holder;
    public final AuthPromise promise;

    public TwitterLoginCallback(g4_2 holder, AuthPromise promise, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.promise = promise;
    }

    /**
     * Never forwards the message or the throwable. In mode 0 the throwable is reported first. A
     * message equal to LoginErrors' canceled-by-user text then becomes the cancel code, and any
     * other message becomes a null code. Other modes pass the code through unchanged.
     */
    @Override
    public final void reject(String code, String message, Throwable th) {
        int i = this.mode;
        AuthPromise resultCallback = this.promise;
        switch (i) {
            case 0:
                ErrorReporter.reportThrowable(th);
                LoginErrors loginErrors = LoginErrors.INSTANCE;
                if (message.equals(loginErrors.getCanceledByUserMessage())) {
                    resultCallback.reject(loginErrors.getCancelByUserCode(), null, null);
                    return;
                } else {
                    resultCallback.reject(null, null, null);
                    return;
                }
            default:
                resultCallback.reject(code, null, null);
                return;
        }
    }

    /**
     * In both modes the fetcher's listener and its weakly held application context are assigned
     * before execute() is called.
     */
    @Override
    public final void success(Object result) {
        int i = this.mode;
        g4_2 holder = this.holder;
        switch (i) {
            case 0:
                TwitterSession twitterSession = (TwitterSession) result;
                AuthPromise promise = this.promise;
                // A null session skips the login entirely and resolves the promise with null.
                if (twitterSession != null) {
                    SocialAuthModule loginOwner = (SocialAuthModule) holder.c;
                    String authToken = twitterSession.getAuthToken();
                    String authSecret = twitterSession.getAuthSecret();
                    String firebaseAuthToken = twitterSession.getFirebaseAuthToken();
                    // Calling getClass() throws NullPointerException here if holder.c is null,
                    // before any task is built.
                    loginOwner.getClass();
                    Intrinsics.checkNotNullParameter(promise, "promise");
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    TwitterLoginTask loginTask = new TwitterLoginTask(authToken, authSecret, firebaseAuthToken, loginOwner, promise);
                    AdvertisingIdFetcher backgroundTask = new AdvertisingIdFetcher();
                    backgroundTask.listener = loginTask;
                    backgroundTask.contextRef = new WeakReference<>(context);
                    backgroundTask.execute();
                    return;
                }
                promise.success(null);
                return;
            default:
                String str = (String) result;
                SocialAuthModule loginOwner2 = (SocialAuthModule) holder.c;
                // This mode resolves through the promise stored in holder.g rather than
                // this.promise, while reject in the same mode still uses this.promise.
                AuthPromise promise3 = (AuthPromise) holder.g;
                loginOwner2.getClass();
                Intrinsics.checkNotNullParameter(promise3, "promise");
                Context context2 = MainApplication.appContext;
                Intrinsics.checkNotNull(context2);
                // Kind 0 of SocialLoginTokenListener is the Google token login.
                SocialLoginTokenListener loginTask2 = new SocialLoginTokenListener(str, loginOwner2, promise3, 0);
                AdvertisingIdFetcher backgroundTask2 = new AdvertisingIdFetcher();
                backgroundTask2.listener = loginTask2;
                backgroundTask2.contextRef = new WeakReference<>(context2);
                backgroundTask2.execute();
                return;
        }
    }
}
