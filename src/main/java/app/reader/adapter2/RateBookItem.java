package app.reader.adapter2;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.ReaderBook;
import app.reader.databinding.RateBookBaseBinding;
import app.reader.events.RateBook;
import app.reader.layout.ReaderResource;
import org.greenrobot.eventbus.EventBus;

/**
 * The rating cell after the last page: the binding's stars pick a rating and its button posts
 * RateBook for the reader screen.
 */
public final class RateBookItem extends RecyclerView.ViewHolder {

    public final ReaderResource readerResource;
    public final ReaderBook book;
    public final RateBookBaseBinding binding;
    public int rating;

    public RateBookItem(View itemView, ReaderResource readerResource, ReaderBook book) {
        super(itemView);
        this.readerResource = readerResource;
        this.book = book;
        this.binding = (RateBookBaseBinding) DataBindingUtil.bind(itemView);
        this.binding.setItem(this);
    }

    /** The text colour resource of the current reader theme. */
    public static int textColorRes() {
        return ReaderResource.settings.readerTheme.textColor;
    }

    /** sp to pixels on this cell's screen. */
    public final int scaledSize(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, itemView.getResources().getDisplayMetrics());
    }

    /** A star selects the rating of its place in the row; the stars up to it show selected. */
    public final void bindStar(ImageView star) {
        ImageView[] stars = {binding.start1, binding.start2, binding.start3, binding.start4, binding.start5};
        star.setOnClickListener(v -> {
            for (int i = 0; i < stars.length; i++) {
                if (stars[i] == v) rating = i + 1;
            }
            for (int i = 0; i < stars.length; i++) {
                stars[i].setSelected(i < rating);
            }
        });
    }

    public final void submitRating(View view) {
        EventBus.getDefault().post(new app.reader.events.EventHolder(new RateBook((FragmentActivity) view.getContext(), book)));
    }
}
