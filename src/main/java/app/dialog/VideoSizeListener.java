/*
 * Recomputes the video view's size whenever the media player reports new video dimensions; the
 * reported width and height are not passed on, and only the view is told to update.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.bellador.app.ui.custom_view.bellador.common.BelladorVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

  public final BelladorVideoView view;

  public VideoSizeListener(BelladorVideoView belladorVideoView) {
    this.view = belladorVideoView;
  }

  @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
  public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    final int unsetMode = BelladorVideoView.UNSET_MODE;
    final BelladorVideoView this$0 = view;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.updateVideoSize();
  }
}
