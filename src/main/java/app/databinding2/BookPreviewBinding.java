/*
 * Data binding base for a book preview screen that holds an overlay, a video view, a related-items
 * list, a preview pager and three custom buttons. The subclass supplies every view once through
 * the constructor, and the fields are final, so the set of views is fixed for the binding's
 * lifetime.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.common.BelladorVideoView;

public abstract class BookPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView relatedRv;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final BelladorButton playButton;

  @NonNull
  public final BelladorButton saveButton;

  @NonNull
  public final BelladorButton shareButton;

  @NonNull
  public final View overlayView;

  @NonNull
  public final BelladorVideoView videoView;

  /**
   * The three BelladorButtons arrive as play, share, save, unlike field order. A swap compiles and
   * binds the wrong button.
   */
  public BookPreviewBinding(Object _bindingComponent, View _root, View overlayView,
      BelladorVideoView videoView, RecyclerView relatedRv, ViewPager2 previewPager,
      BelladorButton playButton, BelladorButton shareButton, BelladorButton saveButton) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked, so no property
    // change will trigger a rebind on its own.
    super(_bindingComponent, _root, 0);
    this.overlayView = overlayView;
    this.videoView = videoView;
    this.relatedRv = relatedRv;
    this.previewPager = previewPager;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
  }
}
