package app.state;

import java.util.concurrent.atomic.AtomicReference;

/** Keeps the latest StateUpdate a flow has emitted; each new one replaces the previous. */
public class StateObserver {
    public final AtomicReference<StateUpdate> lastUpdate = new AtomicReference<>();
}
