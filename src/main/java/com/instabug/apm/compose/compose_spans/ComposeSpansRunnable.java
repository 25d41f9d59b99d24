/*
 * Dispatches work to ComposeSpansCoordinator on whatever thread runs it. Action 0 calls the
 * coordinator's static clear. Any other value calls trimPreviousSdkSpans with the same
 * coordinator.
 */
package com.instabug.apm.compose.compose_spans;

/**
 * Runs one of the coordinator's tasks, selected by {@code action}.
 */
public final class ComposeSpansRunnable implements Runnable {
    public final int action;
    public final ComposeSpansCoordinator coordinator;

    public ComposeSpansRunnable(ComposeSpansCoordinator coordinator, int action) {
        this.action = action;
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so an unexpected action such as 5 falls through to the
        // trim task.
        switch (action) {
            case 0:
                ComposeSpansCoordinator.clear(coordinator);
                return;
            default:
                ComposeSpansCoordinator.trimPreviousSdkSpans(coordinator);
                return;
        }
    }
}
