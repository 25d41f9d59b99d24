/*
 * Binds a search screen with history, category and result lists to click handling. The constructor
 * maps 25 view slots, passes 21 of them to the base binding, keeps six clickable views in its own
 * fields, creates six listeners and calls invalidateAll(). That schedules executeBindings(), which
 * attaches the listeners; each listener passes its id to handleClick(), which calls the
 * SearchContentFragment held in viewModel. mDirtyFlags, guarded by this object's lock, is the
 * state shared between invalidation and binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.airbnb.lottie.LottieAnimationView;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.search2.SearchContentFragment;

public final class SearchBinding extends ListScreenBinding implements ClickHandler {
    /**
     * Maps view ids to slots 7 to 24; slots 0 to 6 are filled from the layout's binding tags, with
     * slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until invalidateAll() narrows it to
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    public final SwitchingClickListener navigateBackListener;
    public final SwitchingClickListener searchListener;
    public final SwitchingClickListener historyListener;
    public final SwitchingClickListener categoryListener;
    public final SwitchingClickListener bookListener;
    public final SwitchingClickListener clearListener;
    // The clickable views that the base binding does not hold, by their binding slot.
    public final View mboundView3;
    /**
     * The field names do not follow slot numbers: mboundView7, mboundView8 and mboundView9 hold
     * slots 5, 1 and 2, and normalSearchType holds slot 4.
     */
    public final View mboundView6;
    public final View mboundView7;
    public final View mboundView8;
    public final View mboundView9;
    public final View normalSearchType;

    static {
        sViewsWithIds.put(R.id.global_bar, 7);
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.history_lay, 9);
        sViewsWithIds.put(R.id.history_label, 10);
        sViewsWithIds.put(R.id.history_rv, 11);
        sViewsWithIds.put(R.id.search_history_loader, 12);
        sViewsWithIds.put(R.id.book_list_rv, 13);
        sViewsWithIds.put(R.id.category_label, 14);
        sViewsWithIds.put(R.id.categories_rv, 15);
        sViewsWithIds.put(R.id.result_lay_buttons, 16);
        sViewsWithIds.put(R.id.result_lay_loading, 17);
        sViewsWithIds.put(R.id.normal_loader, 18);
        sViewsWithIds.put(R.id.first_time_look_group, 19);
        sViewsWithIds.put(R.id.result_book_rv, 20);
        sViewsWithIds.put(R.id.result_publisher_rv, 21);
        sViewsWithIds.put(R.id.result_author_rv, 22);
        sViewsWithIds.put(R.id.not_found_layout, 23);
        sViewsWithIds.put(R.id.not_found_description, 24);
    }

    public SearchBinding(View root) {
        // 25 is one more than the highest mapped slot, 24.
        this(root, mapBindings(root, 25, null, sViewsWithIds));
    }

    private SearchBinding(View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so each slot's position in this
        // list decides which base field it fills.
        super(null, root
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[15]
                , (Group) bindings[19]
                , (GlobalBarView) bindings[7]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[23]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[20]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (RecyclerView) bindings[21]
                , (LottieAnimationView) bindings[12]
        );
        // Slots 1 to 6 also went to the base binding above; these fields hold the same view
        // objects as plain Views.
        this.mboundView3 = (View) bindings[3];
        this.mboundView6 = (View) bindings[6];
        this.mboundView7 = (View) bindings[5];
        this.mboundView8 = (View) bindings[1];
        this.mboundView9 = (View) bindings[2];
        this.normalSearchType = (View) bindings[4];
        // Clears the binding tags on the seven tagged views, slots 0 to 6, after mapping.
        this.mboundView3.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        this.normalSearchType.setTag(null);
        setRootTag(root);
        // Each listener's id picks a case in handleClick(): 1 sets search type 1, 2 and 3 show the
        // filter and set that type, and 4, 5 and 6 all open the sort dialog.
        navigateBackListener = new SwitchingClickListener(this, 6, 0);
        searchListener = new SwitchingClickListener(this, 4, 0);
        historyListener = new SwitchingClickListener(this, 1, 0);
        categoryListener = new SwitchingClickListener(this, 5, 0);
        bookListener = new SwitchingClickListener(this, 3, 0);
        clearListener = new SwitchingClickListener(this, 2, 0);
        // Must come after the listeners are created. It marks bit 0x2, and executeBindings() attaches the
        // listener fields when that bit is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A concurrent invalidateAll() either lands before the snapshot or
        // leaves the binding dirty for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are bound once, on the initial full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // Tracing one tap: the view in slot 5, mboundView7, gets clearListener with id 2, so
            // handleClick(2) shows the filter and sets search type 2.
            this.mboundView3.setOnClickListener(bookListener);
            this.mboundView6.setOnClickListener(navigateBackListener);
            this.mboundView7.setOnClickListener(clearListener);
            this.mboundView8.setOnClickListener(categoryListener);
            this.mboundView9.setOnClickListener(searchListener);
            // normalSearchType, slot 4, gets historyListener with id 1, which sets search type 1
            // without touching filter visibility.
            this.normalSearchType.setOnClickListener(historyListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from construction until the first binding pass, and after each
            // invalidateAll() until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, which is enough here because 0x2 is the
            // only bit executeBindings() reads.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings() rather than running it inline.
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        // Every case copies viewModel to a local and does nothing when it is null; unknown ids hit
        // default and are ignored.
        switch (sourceId) {
            case 1: {
                SearchContentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setSearchType(1);
                }
                break;
            }
            // setFilterVisibility(true) runs before setSearchType(), here and in case 3.
            case 2: {
                SearchContentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setFilterVisibility(true);
                    viewModel.setSearchType(2);
                }
                break;
            }
            case 3: {
                SearchContentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setFilterVisibility(true);
                    viewModel.setSearchType(3);
                }
                break;
            }
            // Cases 4, 5 and 6 make the same call, so the views in slots 2, 1 and 6 all open the
            // sort dialog.
            case 4: {
                SearchContentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showSortDialog();
                }
                break;
            }
            case 5: {
                SearchContentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showSortDialog();
                }
                break;
            }
            case 6: {
                SearchContentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showSortDialog();
                }
                break;
            }
            default:
                break;
        }
    }
}
