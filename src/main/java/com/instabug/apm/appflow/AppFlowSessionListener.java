/*
 * Forwards new-session notifications to an app flow use case on an executor. Both the executor and
 * the use case are fetched from their providers on every session change, so neither is cached. The
 * use case receives the running and previous sessions as a pair.
 */
package com.instabug.apm.appflow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.MainThreadHandlerProvider;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.Pair;

public final class AppFlowSessionListener implements SessionListener {

    @NonNull
    private final MainThreadHandlerProvider executorProvider;

    @NonNull
    private final MainThreadHandlerProvider appFlowNewSessionUseCaseProvider;

    public AppFlowSessionListener(
            @NonNull final MainThreadHandlerProvider executorProvider,
            @NonNull final MainThreadHandlerProvider appFlowNewSessionUseCaseProvider) {
        this.executorProvider = executorProvider;
        this.appFlowNewSessionUseCaseProvider = appFlowNewSessionUseCaseProvider;
    }

    public static void handleNewSession(
            @NonNull final AppFlowSessionListener listener,
            @NonNull final Session runningSession,
            @Nullable final Session previousSession
    ) {
        // A null use case from the provider means the notification is dropped without error.
        final AppFlowUseCase useCase = (AppFlowUseCase) listener.appFlowNewSessionUseCaseProvider.invoke();
        if (useCase == null) {
            return;
        }
        // The previous session is passed through as given, including null.
        useCase.invoke(new Pair<>(
                runningSession,
                previousSession
        ));
    }

    @Override
    public void onNewSessionStarted(
            @NonNull final Session runningSession,
            @Nullable final Session previousSession
    ) {
        // The provider result is cast to Executor, so it must supply one; whether the work leaves
        // the calling thread depends on that executor.
        final Executor executor = (Executor) executorProvider.invoke();
        executor.execute(() -> handleNewSession(this, runningSession, previousSession));
    }
}
