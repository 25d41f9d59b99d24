/*
 * Once the media player finishes preparing, sets it to loop, starts playback and asks the video
 * view to recompute its size. It acts on the player captured at construction rather than the one
 * passed to the callback. VideoSurfaceListener registers it before calling prepareAsync.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.bellador.app.ui.custom_view.bellador.common.BelladorVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

  public final MediaPlayer player;
  public final BelladorVideoView view;

  public VideoPreparedListener(MediaPlayer mediaPlayer, BelladorVideoView belladorVideoView) {
    this.player = mediaPlayer;
    this.view = belladorVideoView;
  }

  @Override // android.media.MediaPlayer.OnPreparedListener
  public final void onPrepared(MediaPlayer it) {
    final int unsetMode = BelladorVideoView.UNSET_MODE;
    final MediaPlayer $this$apply = player;
    Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
    final BelladorVideoView this$0 = view;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    $this$apply.setLooping(true);
    $this$apply.start();
    this$0.updateVideoSize();
  }
}
