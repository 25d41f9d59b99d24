/*
 * Attaches a session's app flows to its cached session model and caps how many are kept. Flows are
 * read from the handler by session id and trimmed to the configured limit. When any are dropped,
 * the session's flow cache model records the total and dropped counts, and then the kept list is
 * stored on the session model.
 */
package com.instabug.apm.appflow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.model.AppFlowModel;
import com.instabug.apm.cache.model.FlowCacheModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionMapper;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AppFlowSessionMapper implements SessionMapper {

    @NonNull
    private final AppFlowHandler handler;

    @NonNull
    private final AppFlowConfigurationProvider configurationProvider;

    public AppFlowSessionMapper(@NonNull final AppFlowHandler handler,
                                @NonNull final AppFlowConfigurationProvider configurationProvider
    ) {
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void attachAppFlows(@NonNull final String sessionId,
                               @NonNull final SessionCacheModel sessionCacheModel) {
        final List<AppFlowModel> flows = handler.getAppFlows(sessionId);
        // Example with limit 5 and 7 stored flows: the 5 with the latest start times are kept, and
        // the flow counts become total 7, dropped 2.
        final List<AppFlowModel> processedFlows = limitSessions(
                flows,
                configurationProvider.getAppFlowsLimit()
        );
        updateFlowCounts(
                sessionCacheModel.getFlowCacheModel(),
                processedFlows.size(),
                flows.size()
        );

        sessionCacheModel.setAppFlows(processedFlows);
    }

    // Keeps only the first "limit" flows in comparator order when the list exceeds the limit.
    @NonNull
    private List<AppFlowModel> limitSessions(
            @NonNull final List<AppFlowModel> flowCacheModels,
            final int limit
    ) {
        // A list at or under the limit is returned as is, in the handler's order; only an
        // over-limit list is sorted, newest start time first. A limit of 0 with any flows yields
        // an empty list.
        final List<AppFlowModel> flowsOverLimit = flowCacheModels.size() > limit ? flowCacheModels : null;
        return flowsOverLimit != null
                ? CollectionsKt.take(
                        CollectionsKt.sortedWith(
                                flowsOverLimit,
                                new AppFlowItemComparator()
                        ),
                        limit
                )
                : flowCacheModels;
    }

    @Nullable
    private Unit updateFlowCounts(@Nullable final FlowCacheModel flowCacheModel,
                                  final int processedFlowsSize,
                                  final int flowCacheModelsSize) {
        // Counts are left untouched when the session has no flow cache model or nothing was
        // dropped.
        if (flowCacheModel == null || processedFlowsSize >= flowCacheModelsSize) {
            return null;
        }
        flowCacheModel.setTotalCount(flowCacheModelsSize);
        flowCacheModel.setDroppedCount(flowCacheModelsSize - processedFlowsSize);
        return Unit.INSTANCE;
    }

}
