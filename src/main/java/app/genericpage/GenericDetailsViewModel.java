/*
 * Holds the state of the details page: the kind, id and activity type set by the fragment, the
 * loaded details, and a state flow of UI events. onDetailsLoaded stores the details and emits, in
 * this order, loading off, the loaded event and a reset. It then logs an analytics event whose
 * name and fields depend on the kind. The getters throw an uninitialized-property exception when
 * their field was never set.
 */
package app.genericpage;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.logging.EventLogger;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

public final class GenericDetailsViewModel extends ViewModel {
    public GenericPageKind genericPageKind;
    public String genericId;
    public String activityType;
    public GenericPageDetails genericPageDetails;
    public final MutableStateFlow mutableState;
    /**
     * Same object as mutableState, exposed under a second name.
     */
    public final MutableStateFlow state;

    public GenericDetailsViewModel() {
        super();
        // Starts at the ResetState singleton, which is what a collector sees before any loading
        // event.
        this.mutableState = StateFlowKt.MutableStateFlow(ResetState.INSTANCE);
        this.state = this.mutableState;
    }

    public static final void onDetailsLoaded(GenericDetailsViewModel viewModel, GenericPageDetails genericPageDetails) {
        // A null details object throws here, before any field or state changes.
        Intrinsics.checkNotNullParameter(genericPageDetails, "<set-?>");
        viewModel.genericPageDetails = genericPageDetails;
        LoadingState loadingState = new LoadingState(false);
        MutableStateFlow stateFlow = viewModel.mutableState;
        stateFlow.setValue(loadingState);
        OnEventDetailsLoaded onEventDetailsLoaded = new OnEventDetailsLoaded();
        onEventDetailsLoaded.details = genericPageDetails;
        stateFlow.setValue(onEventDetailsLoaded);
        // Ending on ResetState means the next equal LoadingState or OnEventDetailsLoaded still
        // counts as a change, since a state flow ignores a value equal to its current one.
        stateFlow.setValue(ResetState.INSTANCE);
        // Kind 0 is activity and logs event id, name and the activity type, which must have been
        // set; kind 1 is content and logs only page id and name.
        int ordinal = viewModel.getPageKind().ordinal();
        String title = genericPageDetails.title;
        String pageId = genericPageDetails.pageId;
        switch (ordinal) {
            case 0:
                AnalyticsTracker tracker = AnalyticsUtils.tracker;
                String activityType = viewModel.activityType;
                if (activityType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityType");
                    throw null;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("event_id", pageId);
                hashMap.put("event_name", title);
                hashMap.put("type", activityType);
                EventLogger.logEvent("grouped_event_details_page_entered", hashMap, null, 1020);
                break;
            case 1:
                AnalyticsTracker contentTracker = AnalyticsUtils.tracker;
                HashMap contentMap = new HashMap();
                contentMap.put("page_id", pageId);
                contentMap.put("page_name", title);
                EventLogger.logEvent("on_content_details_page_entered", contentMap, null, 1020);
                break;
            default:
                break;
        }
    }

    public final ActionSource getPageHeader() {
        // Both branches read the loaded details, so calling this before onDetailsLoaded throws;
        // the default branch cannot be reached with the enum's two constants.
        switch (getPageKind().ordinal()) {
            case 0:
                return new ActionSource(ActionSourceScreen.activity_page, getGenericPageDetails().pageId, getGenericPageDetails().title);
            case 1:
                return new ActionSource(ActionSourceScreen.content_page, getGenericPageDetails().pageId, getGenericPageDetails().title);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final GenericPageDetails getGenericPageDetails() {
        GenericPageDetails details = this.genericPageDetails;
        if (details == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericPageDetails");
            throw null;
        }
        return details;
    }

    public final GenericPageKind getPageKind() {
        GenericPageKind kind = this.genericPageKind;
        if (kind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericPageKind");
            throw null;
        }
        return kind;
    }
}
