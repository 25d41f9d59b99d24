/*
 * Abstract binding base for a book entry in the reader drawer. It holds the background layout,
 * cover image, name and writer texts and an action image, plus the BookItem that the subclass sets
 * as the action image's click target. The action image is the constructor's last view argument.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book.BookItem;
import androidx.databinding.ViewDataBinding;

public abstract class ReaderDrawerBookBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final RelativeLayout bookBackground;

    public final ImageView bookImage;

    public final TextView bookName;

    public final TextView bookWriter;

    public final ImageView actionImage;
    public BookItem item;

    public ReaderDrawerBookBaseBinding(Object obj, View view, RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2) {
        super(obj, view, 0);
        this.bookBackground = relativeLayout;
        this.bookImage = imageView;
        this.bookName = textView;
        this.bookWriter = textView2;
        this.actionImage = imageView2;
    }
}
