// Stand-in for the Instabug bug-reporting SDK (com.instabug.library:instabug), which no registry here serves.
// Only the static members the app's files call. Nothing is reported anywhere; tags, user attributes
// and user events are kept in memory only, and show() has no SDK screen to open. A report sent from the bug-reporting
// stand-in's screen goes to the submit handler the app registered.
package com.instabug.library;

import android.app.Application;
import android.view.View;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.model.Report;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Instabug {
    private static ReproConfigurations reproConfigurations;
    private static final List<String> tags = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> userAttributes = new ConcurrentHashMap<>();
    private static volatile Report.OnReportCreatedListener reportSubmitHandler;
    private static volatile Locale locale;
    private static volatile WelcomeMessage.State welcomeMessageState;
    private static volatile android.content.Context applicationContext;

    private Instabug() {
    }

    // Obfuscated internal entry points that R8-merged app classes call (y = a state read, k/a/w =
    // internal tasks); the stand-in has no SDK state, so they do nothing and y gives null.
    public static Object y() {
        return null;
    }

    public static void k() {
    }

    public static void a() {
    }

    public static void w() {
    }

    /** Hands the user's id to a callback waiting for it. */
    public static void notifyUserUUIDReady(OnUserUUIDReadyCallback callback, String uuid) {
        callback.onUserUUIDReady(uuid);
    }

    /** The application given to the Builder; null before build(). */
    public static android.content.Context getApplicationContext() {
        return applicationContext;
    }

    /** The SDK counts as enabled once its Builder has been built. */
    public static boolean isEnabled() {
        return applicationContext != null;
    }

    public static ReproConfigurations getReproConfigurations() {
        return reproConfigurations;
    }

    public static void setReproConfigurations(ReproConfigurations configurations) {
        reproConfigurations = configurations;
    }

    public static void addTags(String... newTags) {
        Collections.addAll(tags, newTags);
    }

    public static void resetTags() {
        tags.clear();
    }

    public static void logUserEvent(String name) {
    }

    public static void show() {
    }

    public static void setUserAttribute(String key, String value) {
        if (key != null && value != null) {
            userAttributes.put(key, value);
        }
    }

    public static void identifyUser(String username, String email) {
        setUserAttribute("username", username);
        setUserAttribute("email", email);
    }

    public static void addPrivateViews(View... views) {
    }

    public static void onReportSubmitHandler(Report.OnReportCreatedListener handler) {
        reportSubmitHandler = handler;
    }

    /** The report screen sent its report: the registered submit handler gets it. */
    public static void submitReport(Report report) {
        Report.OnReportCreatedListener handler = reportSubmitHandler;
        if (handler != null) {
            handler.onReportCreated(report);
        }
    }

    /** The locale set for the SDK's texts, or null when none was set. */
    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    public static final class Builder {
        private final Application application;
        private final String token;

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            return this;
        }

        public Builder setReproConfigurations(ReproConfigurations configurations) {
            reproConfigurations = configurations;
            return this;
        }

        /** The state asked for the SDK's features; the stand-in has no features to switch. */
        private Feature.State featureState;

        public static void applyFeatureState(Builder builder, Feature.State state) {
            builder.featureState = state;
        }

        public Builder ignoreFlagSecure(boolean ignore) {
            return this;
        }

        public void build() {
            applicationContext = application;
            if (application != null) {
                com.instabug.library.core.InstabugCore.registerActivityCounter(application);
            }
        }
    }
}
