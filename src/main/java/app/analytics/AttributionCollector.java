/*
 * Builds a list of Identification entries from the current Adjust attribution, passes that list to
 * every registered identification listener, and appends it to the debug analytics log. The body
 * runs to completion without suspending and always returns Unit.
 */
package app.analytics;

import com.adjust.sdk.AdjustAttribution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.parcel.Identification;
import app.util2.AppHelpers;
import attribution.AdjustManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import debug.AnalyticsLogItem;
import debug.DebugListsFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.AppLogger;
import reader.callback.ReaderCallback;
import kotlinx.coroutines.CoroutineScope;

public final class AttributionCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public AttributionCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttributionCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Each invocation builds a fresh instance through create, so no state carries over between
        // runs; the body's return value is discarded and Unit is returned.
        AttributionCollector collector = (AttributionCollector) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        ArrayList arrayList = new ArrayList();

        AdjustAttribution adjustAttribution = AdjustManager.attribution;
        // When no attribution is stored yet, the list stays empty but is still sent to the
        // listeners and logged, so listeners get a call on every run.
        if (adjustAttribution != null) {
            AppLogger.logger.info("UtmX adjust attribution " + adjustAttribution);

            arrayList.add(new Identification("adjust_campaign",    adjustAttribution.campaign, 16));
            arrayList.add(new Identification("adjust_adgroup",     adjustAttribution.adgroup, 16));
            arrayList.add(new Identification("adjust_creative",    adjustAttribution.creative, 16));
            arrayList.add(new Identification("adjust_network",     adjustAttribution.network, 16));
            arrayList.add(new Identification("adjust_tracker_name",adjustAttribution.trackerName, 24));
        }

        // Listeners are called in list order on the calling thread, and they all receive the same
        // list instance, so a change one listener makes to it is seen by later listeners and by
        // the debug log entry.
        List<ReaderCallback> list = AnalyticsUtils.identificationListeners;
        Iterator<ReaderCallback> it = list.iterator();
        while (it.hasNext()) {
            it.next().onPagesLoaded(arrayList);
        }
        // The log holds the list itself, not a copy.
        DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(arrayList));
        return Unit.INSTANCE;
    }
}
