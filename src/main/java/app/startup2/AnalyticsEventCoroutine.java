/*
 * Coroutine body that, on each run, hands a new EmulatorCheckJob to the application's main scope
 * and then loads a stored block list string. When that string lacks either expected marker, it
 * fires a "vmos" analytics event. The event goes first to every registered identification
 * listener, then into the debug log list, and then out as a global message event. invoke builds a
 * fresh copy through create and calls invokeSuspend on it directly, and that body runs straight
 * through to its return.
 */
package app.startup2;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.Secrets;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.analytics.AnalyticsUtils;
import app.analytics2.AnalyticsEvent2;
import app.prefs.AppPreferences;
import debug.AnalyticsLogItem;
import debug.DebugListsFragment;
import reader.callback.ReaderCallback;

import java.util.HashMap;

import lx.q_2;

import my.d_2;

import kotlinx.coroutines.CoroutineScope;

import sw.p_2;

import tw.m_2;

public final class AnalyticsEventCoroutine extends xw.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not used; the new instance carries only the arity and the
        // continuation.
        return new AnalyticsEventCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnalyticsEventCoroutine analyticsEventCoroutine = (AnalyticsEventCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = p_2.a;
        analyticsEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ij.f_2.U(obj);
        xw.f_2.h(MainApplication.mainScope, null, 0, new EmulatorCheckJob(2, null), 3);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        m_2.f(context);
        String block = appPreferences.readString(context, "block_v9.json");
        // An empty stored value falls back to the list bundled in Secrets, while a non-empty one
        // is used as it stands. The check below therefore sees the fallback string whenever
        // nothing usable was stored.
        if (block.length() == 0) {
            block = new Secrets().getblock("block");
        }

        // Report when the block list lacks either of the expected markers.
        if (!q_2.f0(block, "vmosseri", false) || block.length() == 0 || !q_2.f0(block, "UniversalCopyService", false)) {
            AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2("vmos", new HashMap(), null, 1020);
            // Every listener receives the same event object, in list order, before the event is
            // logged and announced.
            for (ReaderCallback it : AnalyticsUtils.identificationListeners) {
                it.onPageEvent(analyticsEvent);
            }
            DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
            d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
        }

        return p_2.a;
    }

    public AnalyticsEventCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
