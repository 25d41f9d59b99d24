package app.bridge;

/**
 * Playback lifecycle callbacks for a track; onReset and onClose receive no item.
 */
public interface EventListener {
  void onAttach(MyLibraryViewModel mediaItem);

  void onPause(MyLibraryViewModel mediaItem);

  void onResume(MyLibraryViewModel mediaItem);

  void onStop(MyLibraryViewModel mediaItem);

  void onReset();

  void onDetach(MyLibraryViewModel mediaItem);

  void onClose();
}
