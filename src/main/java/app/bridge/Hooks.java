/*
 * Shared hook actions and a default mode-0 router, plus the single track-ended callback that
 * implementers must handle.
 */
package app.bridge;

import media.HookAction;

public interface Hooks {
  public HookAction primaryFactory = new HookAction(26);
  public HookAction secondaryFactory = new HookAction(27);
  public HookAction tertiaryFactory = new HookAction(28);
  public HookAction quaternaryFactory = new HookAction(29);
  public CallbackRouter defaultRouter = new CallbackRouter(0);

  void onTrackEnded(EventListener listener, Track tempTrack, boolean flag);
}
