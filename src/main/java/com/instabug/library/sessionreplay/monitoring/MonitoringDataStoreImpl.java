/*
 * Stores session replay monitoring snapshots in span directories on disk, moving every operation
 * onto the ordered executor under the key "sr-monitoring-store-exec". The mutable currentDirectory
 * is read and replaced only inside those executor tasks. init sets it, while startSpan, endSpan
 * and shutdown rebuild it from the directory provider after changing the provider's current span
 * id. Writes pass through the throttler, whose callback queues a flush that writes the snapshot
 * into the span matching its session id. Retrieve, delete, cleanse and shutdown run file-store
 * operations over several spans picked by a selector.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CleansingSpansSelector;
import com.instabug.library.internal.filestore.CreateNewFile;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DataAggregator;
import com.instabug.library.internal.filestore.DeleteDirectory;
import com.instabug.library.internal.filestore.MatchingIDSpanSelector;
import com.instabug.library.internal.filestore.MultiSpansSelector;
import com.instabug.library.internal.filestore.OperationScopeBuilder;
import com.instabug.library.internal.filestore.OperationsDirectory;
import com.instabug.library.internal.filestore.ReadJSONFromFile;
import com.instabug.library.internal.filestore.ShutdownSpansSelector;
import com.instabug.library.internal.filestore.WriteDataToFile;
import com.instabug.library.instacapture.screenshot.SwitchingCallback;
import com.instabug.library.util.Throttler;
import com.instabug.library.util.extenstions.LoggingExtensions;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class MonitoringDataStoreImpl implements MonitoringDataStore {
    /**
     * Null until the init task or a span change runs; every file operation is executed against
     * whatever directory this holds when its task runs.
     */
    private MonitoringDirectory currentDirectory;
    private final MonitoringDirectory.SpanDirectoryProvider directoryProvider;
    private final OrderedExecutorService executor;
    /**
     * Built once in the constructor, so the same callback instance is passed to the throttler on
     * every write.
     */
    private final SwitchingCallback switchingCallback;
    private final Throttler throttler;

    public MonitoringDataStoreImpl(OrderedExecutorService executor, Throttler throttler, MonitoringDirectory.SpanDirectoryProvider opsDirectoryFactory) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(throttler, "throttler");
        Intrinsics.checkNotNullParameter(opsDirectoryFactory, "opsDirectoryFactory");
        this.executor = executor;
        this.throttler = throttler;
        this.directoryProvider = opsDirectoryFactory;
        // Throttled data is handed back here and flushed on the store executor
        this.switchingCallback = data -> scheduleFlush(this, (SessionSnapshot) data);
    }

    private static final Boolean shutdownStore(MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Shutting down data store", "IBG-SR");
        // Shutdown spans are deleted from the old directory before the span id is cleared and the
        // directory replaced, so the deletion sees the directory that was active.
        new OperationScopeBuilder<>(new DeleteDirectory()).onMultiSpans(new ShutdownSpansSelector()).execute(this$0.currentDirectory);
        MonitoringDirectory.SpanDirectoryProvider spanDirectoryProvider = this$0.directoryProvider;
        spanDirectoryProvider.setCurrentSpanId(null);
        this$0.currentDirectory = spanDirectoryProvider.invoke();
        // The constant TRUE result only lets callers wait on the Future for completion.
        return Boolean.TRUE;
    }

    @Override
    public Future init(OperationsDirectory directory) {
        // Bridges the interface method; a directory that is not a MonitoringDirectory fails with
        // ClassCastException at the cast.
        return init((MonitoringDirectory) directory);
    }

    @Override
    public Future shutdown() {
        // The returned Future completes with TRUE after the shutdown task has run on the store
        // executor.
        return this.executor.submit("sr-monitoring-store-exec", () -> shutdownStore(this));
    }

    @Override
    public void endSpan() {
        // Fire-and-forget: unlike shutdown, nothing is deleted and no Future is returned.
        this.executor.execute("sr-monitoring-store-exec", () -> resetRunningSpan(this));
    }

    private static final void resetRunningSpan(MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Data store's running span is being ended.", "IBG-SR");
        MonitoringDirectory.SpanDirectoryProvider spanDirectoryProvider = this$0.directoryProvider;
        // The provider is invoked after its span id is cleared, so the directory it builds is made
        // with a null span id.
        spanDirectoryProvider.setCurrentSpanId(null);
        this$0.currentDirectory = spanDirectoryProvider.invoke();
    }

    public Future init(MonitoringDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(operationsDirectory, "operationsDirectory");
        return this.executor.submit("sr-monitoring-store-exec", () -> setDirectory(this, operationsDirectory));
    }

    private static final Boolean setDirectory(MonitoringDataStoreImpl this$0, MonitoringDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(operationsDirectory, "$operationsDirectory");
        LoggingExtensions.logVerbose("[Monitoring] Initializing data store", "IBG-SR");
        // Replaces any directory set earlier, including one built by a span change.
        this$0.currentDirectory = operationsDirectory;
        return Boolean.TRUE;
    }

    @Override
    public void startSpan(String spanId) {
        Intrinsics.checkNotNullParameter(spanId, "spanId");
        this.executor.execute("sr-monitoring-store-exec", () -> startNewSpan(spanId, this));
    }

    private static final void startNewSpan(String spanId, MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(spanId, "$spanId");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Data store is starting a new span " + spanId + '.', "IBG-SR");
        MonitoringDirectory.SpanDirectoryProvider spanDirectoryProvider = this$0.directoryProvider;
        // The span id is set before invoke so the new directory is built for this span; the
        // analytics file is then created in that current span.
        spanDirectoryProvider.setCurrentSpanId(spanId);
        this$0.currentDirectory = spanDirectoryProvider.invoke();
        new OperationScopeBuilder<>(new CreateNewFile<>(new AnalyticsFileSelector())).onSpan(new CurrentSpanSelector()).execute(this$0.currentDirectory);
    }

    @Override
    public void write(Object data) {
        // Casts to SessionSnapshot, so any other object fails with ClassCastException.
        write((SessionSnapshot) data);
    }

    public void write(SessionSnapshot log) {
        Intrinsics.checkNotNullParameter(log, "log");
        // Even the throttle call is queued, so the throttler is only called from within store
        // executor tasks.
        this.executor.execute("sr-monitoring-store-exec", () -> throttleWrite(this, log));
    }

    private static final void throttleWrite(MonitoringDataStoreImpl this$0, SessionSnapshot log) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(log, "$log");
        // The throttler hands snapshots to switchingCallback, which queues flush as a second task;
        // how many snapshots get through with 3000L is decided by the throttler.
        this$0.throttler.throttle(this$0.switchingCallback, log, 3000L);
    }

    @Override
    public Future retrieve(DataAggregator aggregator, MultiSpansSelector spansSelector) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        return this.executor.submit("sr-monitoring-store-exec", () -> retrieveSpans(aggregator, spansSelector, this));
    }

    private static final List retrieveSpans(DataAggregator aggregator, MultiSpansSelector spansSelector, MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(aggregator, "$aggregator");
        Intrinsics.checkNotNullParameter(spansSelector, "$spansSelector");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
        // The aggregator is handed to the JSON read of the analytics file across the spans that
        // the selector picks.
        List list = new OperationScopeBuilder<>(new ReadJSONFromFile<>(new AnalyticsFileSelector(), aggregator)).onMultiSpans(spansSelector).execute(this$0.currentDirectory);
        // A null read result becomes EmptyList.INSTANCE, so callers never receive null.
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public void delete(MultiSpansSelector spansSelector) {
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        // The selector is applied to the directory that is current when the task runs, not at call
        // time.
        this.executor.execute("sr-monitoring-store-exec", () -> deleteSpans(spansSelector, this));
    }

    private static final void deleteSpans(MultiSpansSelector spansSelector, MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(spansSelector, "$spansSelector");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
        new OperationScopeBuilder<>(new DeleteDirectory()).onMultiSpans(spansSelector).execute(this$0.currentDirectory);
    }

    @Override
    public Future cleanse() {
        return this.executor.submit("sr-monitoring-store-exec", () -> cleanseStore(this));
    }

    private static final Boolean cleanseStore(MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Cleansing data store", "IBG-SR");
        // Like shutdown's delete but with CleansingSpansSelector, and the current directory and
        // span id are left unchanged.
        new OperationScopeBuilder<>(new DeleteDirectory()).onMultiSpans(new CleansingSpansSelector()).execute(this$0.currentDirectory);
        return Boolean.TRUE;
    }

    private static final void flush(SessionSnapshot data, MonitoringDataStoreImpl this$0) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoggingExtensions.logVerbose("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
        // The span is picked from the snapshot's session id rather than by the current span
        // selector that startNewSpan uses.
        new OperationScopeBuilder<>(new WriteDataToFile(new AnalyticsFileSelector(), data)).onSpan(new MatchingIDSpanSelector<>(data.getSessionId())).execute(this$0.currentDirectory);
    }

    private static final void scheduleFlush(MonitoringDataStoreImpl this$0, SessionSnapshot data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");
        // Whichever thread the throttler calls back on, the write itself is queued onto the store
        // executor.
        this$0.executor.execute("sr-monitoring-store-exec", () -> flush(data, this$0));
    }
}
