package app.databinding.listeners;

/**
 * Receives the clicks of a binding's views by source id (what data binding generates as a callback
 * Listener). The generated bindings name the method in several ways; each default hands on to the
 * next name, so the one a binding overrides is the one that runs.
 */
public interface ClickHandler {
    default void onItemClick(int sourceId) {
        onClick(sourceId);
    }

    default void onClick(int sourceId) {
        handleClick(sourceId);
    }

    default void handleClick(int sourceId) {
        handleAction(sourceId);
    }

    default void handleAction(int sourceId) {
        onCallback(sourceId);
    }

    default void onCallback(int sourceId) {
        handleListenerAction(sourceId);
    }

    default void handleListenerAction(int sourceId) {
        handleCallback(sourceId);
    }

    default void handleCallback(int sourceId) {
        _internalCallbackOnClick(sourceId);
    }

    default void _internalCallbackOnClick(int sourceId) {
        onControlAction(sourceId);
    }

    default void onControlAction(int sourceId) {
    }
}
