/*
 * Abstract binding for the currently-reading row that exposes an icon and a label, with inflate()
 * as the way to create it from its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  /** Inflates currently_reading_view, the layout this binding's implementation binds. */
  public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // A null binding component selects the default one; with attachToParent false, the root takes
    // parent's layout params but is not added to parent.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bellador.app.R.layout.currently_reading_view, parent, attachToParent, null);
  }

    public final TextView labelView;
    public final ImageView iconView;
    /** The download-progress label (id book_download_progress) under the name the reading list reads. */
    public final TextView statusView;
    public static final int sLayoutId;
    
    public ImageTextBinding(final View view, final ImageView iconView, final TextView labelView, final Object o) {
        super(o, view, ImageTextBinding.sLayoutId);
        this.labelView = labelView;
        this.iconView = iconView;
        // statusView is assigned the label view, so both fields name one TextView.
        this.statusView = labelView;
    }
    
    static {
        sLayoutId = 0;
    }
}
