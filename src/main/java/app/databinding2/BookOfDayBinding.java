/*
 * Binds the daily-pick row layout to click handling. The public constructor maps the row's views
 * into a seven-slot array and hands them to the superclass. Two SwitchingClickListeners route
 * clicks back into handleCallback, and executeBindings attaches them once flag value 2 is set. A
 * container click (id 1) opens the picked book through AppNavigator, and a badge click (id 2)
 * builds a UTM-tagged share link and passes it to the row model's onShareClick. Both cases read
 * rowModel at click time, so they do nothing while no model is set.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.DailyPickResponse;

import app.banner.DailyPickViewHolder;
import app.book.navigation.AppNavigator;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.util4.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BookOfDayBinding extends ItemRowBinding implements ClickHandler {

    /**
     * Maps layout ids to slot indexes for the views found by id. Slots 0 and 1, the container and
     * the badge, are not in this map.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.book_of_day_label, 2);
        VIEW_INDEX_MAP.put(R.id.book_of_day_image, 3);
        VIEW_INDEX_MAP.put(R.id.book_of_day_sub_title, 4);
        VIEW_INDEX_MAP.put(R.id.quote_icon, 5);
        VIEW_INDEX_MAP.put(R.id.book_of_day_sub_desc, 6);
    }

    public final SwitchingClickListener callback2;
    public final SwitchingClickListener callback1;
    public long dirtyFlags;

    public BookOfDayBinding(View view) {
        // The 7 is one more than the highest index in VIEW_INDEX_MAP.
        this(view, mapBindings(view, 7, null, VIEW_INDEX_MAP));
    }

    private BookOfDayBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // -1 sets every bit, so the binding counts as dirty from the start. requestRebind below
        // narrows the flags to 2.
        this.dirtyFlags = -1;


        this.container.setTag(null);

        this.badge.setTag(null);
        setRootTag(view);
        // Each listener is built with this binding and an id that matches a case in
        // handleCallback.
        this.callback2 = new SwitchingClickListener(this, 2, 0);
        this.callback1 = new SwitchingClickListener(this, 1, 0);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock. A rebind requested while bindings run
        // therefore sets the flags again and is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flag value 2 is the only bit tested, so listeners are attached only after requestRebind
        // or a fully dirty state.
        if ((j & 2) != 0) {
            this.container.setOnClickListener(this.callback1);
            this.badge.setOnClickListener(this.callback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after every
            // requestRebind.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final void handleCallback(int id) {
        switch (id) {

            case 2: {
                DailyPickViewHolder dailyPickViewHolder = rowModel;
                if (dailyPickViewHolder != null) {
                    DailyPickResponse dailyPick = dailyPickViewHolder.dailyPick;
                    Long l = dailyPick != null ? dailyPick.getBookId() : null;
                    String bookId = String.valueOf(l);
                    DailyPickResponse dailyPick2 = dailyPickViewHolder.dailyPick;
                    String bookName = String.valueOf(dailyPick2 != null ? dailyPick2.getBookTitle() : null);
                    StringBuilder bookNameBuilder = AppUtils.toHashtag(bookName, false);
                    String bookUrl = "https://www.books.example/book/".concat(bookId);
                    String bookNameText = bookNameBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(bookNameText, "bookName.toString()");
                    String url = AppUtils.buildUtmLink(bookUrl, "share_book_app", bookNameText);
                    dailyPickViewHolder.onShareClick.invoke(url);
                }
                break;
            }
            case 1: {
                DailyPickViewHolder dailyPickViewHolder = rowModel;
                if (dailyPickViewHolder != null) {
                    DailyPickResponse dailyPick = dailyPickViewHolder.dailyPick;
                    Long l = dailyPick != null ? dailyPick.getBookId() : null;
                    String bookId = String.valueOf(l);
                    // The context comes from the view holder's item view.
                    // checkNotNullExpressionValue throws if it is null.
                    Context context = dailyPickViewHolder.itemView.getContext();

                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    AppNavigator.launchAction(context, new ActionSource(ActionSourceScreen.home_daily_book, null, 6), bookId, false);
                }
                break;
            }
        }
    }
}
