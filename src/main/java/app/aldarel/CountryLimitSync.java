/*
 * Coroutine body that saves the server-reported country and subdivision headers and an offline
 * reading limit in app preferences, then starts OfflineLimitUpdater in the same scope. create
 * copies the captured headers and limit into a fresh instance bound to the given scope. invoke
 * builds that instance and runs it. invokeSuspend does all the work without suspending.
 */
package app.aldarel;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.OfflineLimit;

import app.notifications3.OfflineLimitUpdater;
import app.prefs.AppPreferences;
import app.util2.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Headers;
import kotlinx.coroutines.CoroutineScope;
import stdlib.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CountryLimitSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope set by create and used by invokeSuspend to launch the follow-up job; it stays null on
     * instances built only by the constructor.
     */
    public Object scope;
    public final Headers ipInfo;
    public final OfflineLimit offlineLimit;

    public CountryLimitSync(Headers ipInfo, OfflineLimit offlineLimit, Continuation completion) {
        super(2, completion);
        this.ipInfo = ipInfo;
        this.offlineLimit = offlineLimit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CountryLimitSync countryLimitSync = new CountryLimitSync(this.ipInfo, this.offlineLimit, completion);
        countryLimitSync.scope = value;
        return countryLimitSync;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        CountryLimitSync countryLimitSync = (CountryLimitSync) create((CoroutineScope) coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its return value is dropped and Unit is returned
        // directly.
        countryLimitSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        Headers ipInfo = this.ipInfo;
        // Headers.get returns null for an absent header, and that null is passed to setString as
        // is.
        appPreferences.setString(context, "country_iso", ipInfo.get("server-ipcountry"));
        Context context2 = MainApplication.appContext;
        Intrinsics.checkNotNull(context2);
        appPreferences.setString(context2, "city_iso", ipInfo.get("server-ipsubdivision1"));
        Context context3 = MainApplication.appContext;
        Intrinsics.checkNotNull(context3);
        appPreferences.setLimit(context3, this.offlineLimit, "exception_countries_time_limit");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // The updater is launched, not awaited, so this body returns while it may still run; it
        // starts only after all three preferences above are written.
        BuildersKt.launch(coroutineScope, null, 0, (s, c) -> new OfflineLimitUpdater().invoke((CoroutineScope) s, (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
