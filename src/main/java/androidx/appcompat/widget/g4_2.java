package androidx.appcompat.widget;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;

import java.util.Arrays;

import app.auth.provider.ProviderAuthClient;
import app.init.GoogleSignInHelper;
import social.SocialAuthModule;

/**
 * The app's field holders that the shrinker merged into one class under appcompat's package: the
 * social sign-in holder of a sign-in screen (a = the fragment, b = its activity; c-f the sign-in
 * modules, g the pending callback), a chapter's page-layout lists (b, c, d) and a chapter's span
 * lists (a = the spans, e = the styled ones, f = the aligned copy, g = start-to-end offsets). Only the fields that the
 * callers read and write are here.
 */
public final class g4_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public g4_2() {
    }

    /**
     * The sign-in holder of [fragment]: c the module that turns a provider's token into the
     * app's session, d Facebook's callback manager, e the OAuth provider (Twitter) client, f the
     * Google sign-in helper.
     */
    public g4_2(Fragment fragment) {
        this.a = fragment;
        this.b = fragment.getActivity();
        this.c = new SocialAuthModule();
        this.d = CallbackManager.Factory.create();
        this.e = new ProviderAuthClient(fragment.getActivity());
        this.f = new GoogleSignInHelper(fragment, fragment.getActivity());
    }

    /**
     * Hands an activity result to the sign-in modules: Google's sign-in (request 9001) or
     * Facebook's callback manager; true when one of them took it.
     */
    public boolean l(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == 9001 && f != null) {
            ((GoogleSignInHelper) f).handleSignInResult(data);
            return true;
        }
        return d != null && ((CallbackManager) d).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the Facebook sign-in of a sign-in screen (module d is its callback manager): the
     * result reaches callback through callbackManager, which the screen's activity result feeds.
     */
    @SuppressWarnings("unchecked")
    public static void m(CallbackManager callbackManager, Fragment fragment, Activity activity, FacebookCallback callback) {
        try {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(callbackManager, callback);
            if (fragment != null) {
                loginManager.logInWithReadPermissions(fragment, callbackManager, Arrays.asList("public_profile", "email"));
            } else {
                loginManager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
            }
        } catch (RuntimeException notStarted) {
            // The Facebook SDK is not set up in this build (no app id): the sign-in fails through callback.
            callback.onError(new FacebookException(notStarted));
        }
    }

    /**
     * The components of type [type] that this container holds (a component container's setOf).
     * No component registrations are made in this build, so the set is empty.
     */
    public java.util.Set n(Class type) {
        return java.util.Collections.emptySet();
    }

    /** A chapter's spans (field a). */
    public java.util.ArrayList i() {
        return (java.util.ArrayList) a;
    }

    /**
     * A chapter's styled spans (those with an accent colour), collected once into e. Each one's
     * start-to-end offset goes into g, so a plain span over exactly the same range is left out.
     */
    public java.util.ArrayList j() {
        if (e == null) {
            java.util.ArrayList styled = new java.util.ArrayList();
            for (Object o : i()) {
                span.SpanInfo info = (span.SpanInfo) o;
                if (info.accentColor != null) {
                    styled.add(info);
                    ((android.util.SparseIntArray) g).put(info.start, info.end);
                }
            }
            e = styled;
        }
        return (java.util.ArrayList) e;
    }

    /** A chapter's paragraph spans: those with an indent or a spacing. */
    public java.util.ArrayList k() {
        java.util.ArrayList paragraphs = new java.util.ArrayList();
        for (Object o : i()) {
            span.SpanInfo info = (span.SpanInfo) o;
            if (info.indent != null || info.spacing != null) {
                paragraphs.add(info);
            }
        }
        return paragraphs;
    }
}
