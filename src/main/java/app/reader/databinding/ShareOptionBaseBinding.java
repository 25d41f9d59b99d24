/*
 * Abstract binding base for a share option row. Its image and label are each also exposed under a
 * second name (imageView, titleView), and it holds the OptionViewHolder that ShareOptionBinding
 * reads on click.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.reader.OptionViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class ShareOptionBaseBinding extends ViewDataBinding {

    public final ImageView shareImage;
    public final ImageView imageView;

    public final TextView shareLabel;
    public final TextView titleView;
    public OptionViewHolder item;

    public ShareOptionBaseBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.shareImage = imageView;
        this.imageView = this.shareImage;
        this.shareLabel = textView;
        this.titleView = this.shareLabel;
    }
}
