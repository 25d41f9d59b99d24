/*
 * Holds the views of two different layouts in one binding type, so callers read rootView,
 * titleView and container whichever layout was bound. Both constructors fill the same fields, and
 * aboutBookView always refers to the same object as rootView.
 */
package app.databinding2;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.MultiLayoutViewBinding;
import com.bellador.app.ui.custom_view.bellador.book.AboutBookItemView;

public final class AboutBookBinding implements MultiLayoutViewBinding {

    public final Object rootView;
    public final Object aboutBookView;
    public final TextView titleView;
    public final ViewGroup container;

    public AboutBookBinding(AboutBookItemView rootView, TextView boldTextView, FrameLayout labelView1) {
        super();
        this.rootView = rootView;
        this.aboutBookView = this.rootView;
        this.titleView = boldTextView;
        this.container = labelView1;
    }

    /**
     * The root here is a BookProgressItemBinding, not a view. rootView and aboutBookView are typed
     * Object so they can hold either kind of root.
     */
    public AboutBookBinding(BookProgressItemBinding bindProgressItem, LinearLayout darkBackgroundLayout, TextView timeLabel) {
        super();
        this.rootView = bindProgressItem;
        this.aboutBookView = this.rootView;
        this.container = darkBackgroundLayout;
        this.titleView = timeLabel;
    }
}
