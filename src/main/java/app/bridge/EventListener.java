/*
 * Callbacks for the lifecycle of a track, along with reset and close.
 */
package app.bridge;

public interface EventListener {
  void onAttach(Track mediaItem);

  void onPause(Track mediaItem);

  void onResume(Track mediaItem);

  void onStop(Track mediaItem);

  void onReset();

  void onDetach(Track mediaItem);

  void onClose();
}
