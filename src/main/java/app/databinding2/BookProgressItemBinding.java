/*
 * Checks that a book progress row has its expected children, then keeps two of them. bind looks up
 * seven ids in a fixed order and stops at the first lookup that returns null. It reports that id
 * by resource name in a NullPointerException. Of the views it checks, only the progress
 * LinearLayout and the subtitle TextView are kept; the rest are only tested for presence. Each
 * public field is an alias of one of those two views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import viewbinding.MultiLayoutViewBinding;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileBookProgressItemView;
import com.bellador.app.ui.custom_view.book.BookImage;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.other.ProgSeekBarView;

public final class BookProgressItemBinding implements MultiLayoutViewBinding {
    public final LinearLayout progressLayout;
    /**
     * Same object as progressLayout, so both names reach one LinearLayout.
     */
    public final LinearLayout container;
    public final TextView subTitle;
    /**
     * Same object as subTitle.
     */
    public final TextView countText;

    public BookProgressItemBinding(LinearLayout linearLayout, TextView textView) {
        this.progressLayout = linearLayout;
        this.container = this.progressLayout;
        this.subTitle = textView;
        this.countText = this.subTitle;
    }

    public static BookProgressItemBinding bind(View root) {
        // id always holds the id of the lookup in progress, so the throw below names the first
        // missing view. For example, if the rating bar lookup returns null, id is R.id.ratingBar
        // and the message ends with its resource name.
        int id = R.id.BookHeaderItemView_image;
        if ((BookImage) com.bumptech.glide.e_2.A(R.id.BookHeaderItemView_image, root) != null) {
            id = R.id.progressBar;
            if ((ProgSeekBarView) com.bumptech.glide.e_2.A(R.id.progressBar, root) != null) {
                id = R.id.progressss;
                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.A(R.id.progressss, root);
                if (linearLayout != null) {
                    id = R.id.ratingBar;
                    if ((AppCompatRatingBar) com.bumptech.glide.e_2.A(R.id.ratingBar, root) != null) {
                        id = R.id.readBook;
                        if ((ReadOrDownloadBookButton) com.bumptech.glide.e_2.A(R.id.readBook, root) != null) {
                            id = R.id.subTitle;
                            TextView textView = (TextView) com.bumptech.glide.e_2.A(R.id.subTitle, root);
                            if (textView != null) {
                                id = com.onesignal.R.id.title;
                                if ((TextView) com.bumptech.glide.e_2.A(com.onesignal.R.id.title, root) != null) {
                                    // root must be a ProfileBookProgressItemView, or this cast
                                    // throws ClassCastException even when every child was found.
                                    ProfileBookProgressItemView itemView = (ProfileBookProgressItemView) root;
                                    return new BookProgressItemBinding(linearLayout, textView, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * flags is never read; this constructor stores the same aliases as the two-argument one and is
     * the one bind uses.
     */
    public BookProgressItemBinding(LinearLayout linearLayout, TextView textView, int flags) {
        this.progressLayout = linearLayout;
        this.container = this.progressLayout;
        this.subTitle = textView;
        this.countText = this.subTitle;
    }
}
