/*
 * Controls whether web view tracing is on and keeps the set of trace listeners registered with the
 * shared WebViewDispatcher. Each public call only queues a task on the executor, and the matching
 * static run method does the work later, in an order that depends on that executor. Enabling must
 * pass a chain of configuration checks before the flag is stored. Whenever tracing ends up
 * disabled, the current session is cleared and every tracked listener is unregistered and
 * forgotten.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.di.MainThreadHandlerProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.dispatch.WebViewDispatchTarget;
import com.instabug.apm.webview.dispatch.WebViewDispatcher;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceListener;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceSession;

import app.async.ReplayFlagTask;
import dispatch.HandlePopup;
import tasks.ListenerTask;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceManager implements WebViewTraceController{

    private final WebViewTraceConfigurations traceConfigurations;
    private final ApmConfigurations apmConfigurations;
    private final MainThreadHandlerProvider handlerProvider;
    private final MainThreadHandlerProvider loggerProvider;
    private final Executor executor;
    /**
     * Holds the listeners registered through this manager in a synchronized set backed by a
     * WeakHashMap, so an entry can drop out once its listener is otherwise unreachable.
     */
    private final Set listeners;

    public WebViewTraceManager(WebViewTraceConfigurations webViewTraceConfigurations,
                               ApmConfigurations apmConfigurations,
                               MainThreadHandlerProvider handler,
                               MainThreadHandlerProvider logger,
                               Executor executor) {
        Intrinsics.checkNotNullParameter(webViewTraceConfigurations, "webViewTraceConfigurations");
        Intrinsics.checkNotNullParameter(apmConfigurations, "apmConfigurations");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(executor, "executor");

        this.traceConfigurations = webViewTraceConfigurations;
        this.apmConfigurations = apmConfigurations;
        this.handlerProvider = handler;
        this.loggerProvider = logger;
        this.executor = executor;

        Set set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(set, "synchronizedSet(\n       …(WeakHashMap())\n        )");
        this.listeners = set;
    }

    @Override
    public void setEnabled(boolean enable) {
        // The flag is not set here; the value travels in the executor task, so callers see no
        // change until that task runs.
        executor.execute(new ReplayFlagTask(5,this,enable));
    }

    @Override
    public void addListener(WebViewTraceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Registration is deferred to the executor. If tracing is disabled when addListenerLocked
        // runs, the listener is dropped rather than remembered for later.
        executor.execute(new ListenerTask(this, listener));
    }

    @Override
    public void removeListener(WebViewTraceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        executor.execute(new ListenerTask(listener, this));
    }

    @Override
    public void clearWhenDisabledAsync() {
        executor.execute(new HandlePopup(this, 29));
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails: APM feature
     * available, APM enabled, auto UI traces enabled, screen loading available, screen loading
     * enabled, then web view trace feature available. The requested value is stored only when all
     * of them pass. Otherwise a warning naming the first unmet requirement is logged and the
     * stored flag stays as it was. For example, with APM enabled but auto UI traces off, the auto
     * UI trace message is logged and the request is ignored, even when enable is false.
     */
    private static final void applyEnabledLocked(WebViewTraceManager manager, boolean enable) {
        InternalLogger logger;
        String msg;

        Intrinsics.checkNotNullParameter(manager, "this$0");

        if (!manager.apmConfigurations.isApmFeatureAvailable()) {
            logger = (InternalLogger)manager.loggerProvider.invoke();
            msg = "setWebViewsEnabled wasn’t called as the feature seems to be disabled for your company on Acme. Please contact Acme’s support team from your dashboard for more information.";
        } else if (!manager.apmConfigurations.isApmEnabled()) {
            logger = (InternalLogger)manager.loggerProvider.invoke();
            msg = "setWebViewsEnabled wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.acme.example/reference#enable-or-disable-apm";
        } else if (!manager.apmConfigurations.isAutoUiTraceEnabled()) {
            logger = (InternalLogger)manager.loggerProvider.invoke();
            msg = "setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.acme.example/reference/enable-or-disable-auto-ui-trace";
        } else if (!manager.apmConfigurations.isScreenLoadingFeatureAvailable()) {
            logger = (InternalLogger)manager.loggerProvider.invoke();
            msg = "setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Acme company account. Please contact support for more information.";
        } else if (!manager.apmConfigurations.isScreenLoadingEnabled()) {
            logger = (InternalLogger)manager.loggerProvider.invoke();
            msg = "setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.acme.example/reference/enable-or-disable-screen-loading";
        } else if (!manager.traceConfigurations.isFeatureAvailable()) {
            logger = (InternalLogger)manager.loggerProvider.invoke();
            msg = "setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Acme company account. Please contact support for more information.";
        } else {
            manager.applyEnabled(enable);
            return;
        }

        logger.logWarning(msg);
    }

    /**
     * Stores the flag first so that clearWhenDisabled reads the new value. Setting false therefore
     * clears at once, while setting true leaves the session and listeners untouched.
     */
    private void applyEnabled(boolean enable) {
        traceConfigurations.setEnabled(enable);
        clearWhenDisabled();
    }
    private void clearWhenDisabled() {
        // Has no effect while tracing is enabled, so it can follow every change of the flag.
        if (!traceConfigurations.getEnabled()) {
            // The session comes from handlerProvider and may be null, in which case only the
            // listener cleanup runs.
            WebViewTraceSession session = (WebViewTraceSession)handlerProvider.invoke();
            if (session != null) {
                session.clear();
            }
            // Unregisters each tracked listener from the dispatcher before the set is emptied, so
            // none keeps receiving events after tracing is disabled.
            for (WebViewDispatchTarget listener : (Set<WebViewDispatchTarget>) listeners) {
                WebViewDispatcher.instance.unregister(listener);
            }
            listeners.clear();
        }
    }

    private static final void addListenerLocked(WebViewTraceManager manager,
                                                WebViewTraceListener listener) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Listeners added while tracing is disabled are neither registered nor tracked, so they
        // must be added again after tracing is re-enabled.
        if (manager.traceConfigurations.getEnabled()) {
            WebViewDispatcher.instance.register(listener);
            manager.listeners.add(listener);
        }
    }

    private static final void removeListenerLocked(WebViewTraceListener listener,
                                                   WebViewTraceManager manager) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Unregisters without checking whether the listener is tracked or whether tracing is
        // enabled.
        WebViewDispatcher.instance.unregister(listener);
        manager.listeners.remove(listener);
    }

    /**
     * Rechecks the flag when it runs, so it clears only if tracing is disabled at that point.
     */
    private static final void clearWhenDisabledLocked(WebViewTraceManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.clearWhenDisabled();
    }

    // Entry points used by the queued tasks.
    public static void runRemoveListener(WebViewTraceListener listener, WebViewTraceManager manager) {
        removeListenerLocked(listener, manager);
    }

    public static void runAddListener(WebViewTraceListener listener, WebViewTraceManager manager) {
        addListenerLocked(manager, listener);
    }

    public static void runClearWhenDisabled(WebViewTraceManager manager) {
        clearWhenDisabledLocked(manager);
    }

    public static void runApplyEnabled(WebViewTraceManager manager, boolean enable) {
        applyEnabledLocked(manager, enable);
    }
}
