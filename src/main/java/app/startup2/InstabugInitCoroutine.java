/*
 * Coroutine body that sets up the Instabug SDK for the MainApplication it was built with. It
 * builds the SDK from a token kept in string resources, with no invocation gesture. It then sets
 * an Arabic locale, restricted report types, no welcome message and enabled surveys. Last, it
 * hooks in an activity lifecycle callback and a bug-report dismissal callback. invoke makes a
 * fresh copy through create and runs it straight through.
 */
package app.startup2;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.instabug.bug.BugReporting;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.ReproConfigurations;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.survey.Surveys;

import app.bridge.CallbackRouter;
import kotlin.jvm.internal.Intrinsics;
import tracking.ActivityCallbacks;

import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


public final class InstabugInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainApplication application;

    public InstabugInitCoroutine(MainApplication application, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same application, so every run configures the same app object.
        return new InstabugInitCoroutine(application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstabugInitCoroutine instabugInitCoroutine = (InstabugInitCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        instabugInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainApplication application = this.application;
        Intrinsics.checkNotNullParameter(application, "application");
        // The builder runs first because the static setters below act on the SDK that build()
        // starts. With InstabugInvocationEvent.NONE no built-in gesture opens reporting, so
        // reporting has to be opened from code.
        new Instabug.Builder(application, application.getString(R.string.instabug_app_token)).setInvocationEvents(InstabugInvocationEvent.NONE).setReproConfigurations(new ReproConfigurations.Builder().setIssueMode(7, 3).build()).ignoreFlagSecure(true).build();
        Instabug.setLocale(new Locale("ar"));
        BugReporting.setReportTypes(0, 1);
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
        Surveys.setState(Feature.State.ENABLED);
        // Android keeps every registered callback object, so each run of this body adds another
        // one; running it twice means two ActivityCallbacks receive every lifecycle event.
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks(1));
        BugReporting.setOnDismissCallback(new CallbackRouter(12));
        return Unit.INSTANCE;
    }
}
