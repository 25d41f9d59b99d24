/*
 * Routes app state changes to app flow use cases. Each batch of events is handed to the executor
 * as a DispatchRunnable with task id 0, which calls back into handleEvents on that executor. There
 * the current event picks the background or foreground use case, and events of any other type are
 * ignored. Use cases are fetched from their providers at dispatch time and skipped when a provider
 * returns null.
 */
package com.instabug.apm.appflow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.appStateDispacher.AppStateEventsHolder;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.MainThreadHandlerProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Receives app state events and dispatches them on the given executor
 * to the foreground or background app flow use cases.
 */
public final class AppStateEventDispatcher implements AppStateListener {

    @NonNull
    private final Executor executor;

    @NonNull
    private final MainThreadHandlerProvider foregroundUseCaseProvider;

    @NonNull
    private final MainThreadHandlerProvider backgroundUseCaseProvider;

    public AppStateEventDispatcher(
            @NonNull final MainThreadHandlerProvider foregroundUseCaseProvider,
            @NonNull final MainThreadHandlerProvider backgroundUseCaseProvider,
            @NonNull final Executor executor
    ) {
        this.foregroundUseCaseProvider = foregroundUseCaseProvider;
        this.backgroundUseCaseProvider = backgroundUseCaseProvider;
        this.executor = executor;
    }

    @Override
    public void onEventsDispatched(@NonNull final AppStateEventsHolder events) {
        // Task id 0 makes DispatchRunnable pass the holder first and this dispatcher second,
        // matching the parameter order of handleEvents.
        executor.execute(new DispatchRunnable(0, events, this));
    }

    public static void handleEvents(@NonNull final AppStateEventsHolder events,
                                    @NonNull final AppStateEventDispatcher dispatcher) {
        final AppStateEvent event = events.getCurrentEvent();
        if (event == null) {
            return;
        }
        if (event instanceof AppStateEvent.BackgroundAppStateEvent) {
            final AppFlowUseCase backgroundUseCase =
                    (AppFlowUseCase) dispatcher.backgroundUseCaseProvider.invoke();
            if (backgroundUseCase != null) {
                // The background use case takes no data, so it receives Unit.
                backgroundUseCase.invoke(Unit.INSTANCE);
            }
        } else if (event instanceof AppStateEvent.ForegroundAppStateEvent) {
            // The previous event is read from the same holder so dispatchForeground can decide
            // whether this foreground follows a background.
            dispatcher.dispatchForeground(
                    events.getPreviousEvent(),
                    (AppStateEvent.ForegroundAppStateEvent) event
            );

        }
    }

    // Foreground flows only start when there is no previous event or the previous one was a background event.
    private void dispatchForeground(@Nullable final AppStateEvent previousEvent,
                                    @NonNull AppStateEvent.ForegroundAppStateEvent foreground) {
        // Example: a foreground event that follows another foreground event returns here, so a
        // repeated foreground does not invoke the use case again.
        if (previousEvent != null && !(previousEvent instanceof AppStateEvent.BackgroundAppStateEvent)) {
            return;
        }
        final AppFlowUseCase foregroundUseCase = (AppFlowUseCase) foregroundUseCaseProvider.invoke();
        if (foregroundUseCase == null) {
            return;
        }
        // The pair carries the foreground event and the previous event, which on this path is
        // either null or a background event.
        foregroundUseCase.invoke(new Pair<>(
                foreground,
                previousEvent
        ));
    }
}
