package app.state;

/** One state change that a flow hands to a StateObserver (see ProfileEventCollector's last kind). */
public class StateUpdate {
}
