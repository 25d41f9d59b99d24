/*
 * Ties playback of a resource video to the lifetime of a TextureView surface. When the surface
 * becomes available, wraps it in a Surface, builds a MediaPlayer for the resource, registers the
 * prepared and size listeners and starts asynchronous preparation, storing the player on the view.
 * When the surface is destroyed, releases the player and then the Surface; a size change only
 * triggers a view resize.
 */
package app.dialog;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.bellador.app.ui.custom_view.bellador.common.BelladorVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

  public final BelladorVideoView view;
  public final int videoResId;
  /**
   * Kept so that the Surface built when the texture becomes available can be released when the
   * texture goes away.
   */
  private Surface videoSurface;

  public VideoSurfaceListener(BelladorVideoView belladorVideoView, int i) {
    this.view = belladorVideoView;
    this.videoResId = i;
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    try {
      Intrinsics.checkNotNullParameter(surface, "surface");
      final Surface surface2 = new Surface(surface);
      videoSurface = surface2;
      final int unsetMode = BelladorVideoView.UNSET_MODE;
      final BelladorVideoView belladorVideoView = view;
      final Uri parse = Uri.parse("android.resource://" + this.view.getContext().getPackageName() + '/' + videoResId);
      final MediaPlayer mediaPlayer = new MediaPlayer();
      mediaPlayer.setDataSource(this.view.getContext(), parse);
      mediaPlayer.setSurface(surface2);
      mediaPlayer.setOnPreparedListener(new VideoPreparedListener(mediaPlayer, this.view));
      mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this.view));
      // Preparation is asynchronous, so playback starts later in VideoPreparedListener rather than
      // here.
      mediaPlayer.prepareAsync();
      belladorVideoView.mediaPlayer = mediaPlayer;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    Intrinsics.checkNotNullParameter(surface, "surface");
    final BelladorVideoView belladorVideoView = view;
    final MediaPlayer mediaPlayer = belladorVideoView.mediaPlayer;
    if (mediaPlayer != null) {
      // The player is released before the Surface it draws into.
      mediaPlayer.release();
    }
    belladorVideoView.mediaPlayer = null;
    if (videoSurface != null) {
      videoSurface.release();
      videoSurface = null;
    }
    // Returning true tells the TextureView it may release the SurfaceTexture itself after this
    // call.
    return true;
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    Intrinsics.checkNotNullParameter(surface, "surface");
    final int unsetMode = BelladorVideoView.UNSET_MODE;
    view.updateVideoSize();
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    Intrinsics.checkNotNullParameter(surface, "surface");
  }

  // rethrows checked exceptions unchanged without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
