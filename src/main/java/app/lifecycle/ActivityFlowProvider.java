/*
 * Supplies a flow of values for an Android activity in one of two modes, which the constructor
 * chooses through kind. Mode 0 wraps another provider and forwards each request to it. Mode 1
 * builds a flow from an ActivityFlowSuspend and passes it to a_2.Y along with the main dispatcher.
 */
package app.lifecycle;

import android.app.Activity;

import app.billing.MultiTypeCallback;

import c1.a_2;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import flow.collect.c_2;
import flow.collect.f_2;



import kotlinx.coroutines.CoroutineDispatcher;

import window.feature.ActivityFlowSuspend;
import window.feature.DefaultProvider;
import window.feature.WindowDefaults;

import window.source.FeatureSource;

public final class ActivityFlowProvider implements WindowDefaults {
    /**
     * Set to 0 by the delegating constructors and to 1 by the FeatureSource constructor.
     */
    public int kind;
    public final Object delegate;
    public final Object source;

    /**
     * Wraps the given provider, using a new MultiTypeCallback(5) as the source.
     */
    public ActivityFlowProvider(ActivityFlowProvider delegate) {
        this(delegate, new MultiTypeCallback(5));
    }

    @Override
    public final f_2 activityFlow(Activity activity) {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                // Forwards to the wrapped provider.
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The cast holds because kind 0 is only set by the constructor that stores an
                // ActivityFlowProvider as delegate.
                return ((ActivityFlowProvider) delegate).activityFlow(activity);
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // The suspend block receives this provider and the activity, with null as its
                    // third argument.
                    c_2 flow = a_2.d(new ActivityFlowSuspend(this, activity, null));
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    return a_2.Y(flow, Dispatchers.getMain());
                }
        }
    }

    public ActivityFlowProvider(FeatureSource source) {
        DefaultProvider defaults = DefaultProvider.INSTANCE;
        this.kind = 1;
        this.delegate = defaults;
        this.source = source;
    }

    public ActivityFlowProvider(ActivityFlowProvider delegate, MultiTypeCallback source) {
        this.kind = 0;
        this.delegate = delegate;
        this.source = source;
    }
}
