/*
 * Binds the reader's main content layout and routes its button clicks to the ReaderActivity in
 * readerActivity. The constructor maps 46 view slots, passes most of them to
 * ReaderActivityBindingBase and fills the panel and text fields itself. It then builds one
 * SwitchingClickListener per clickable view, each with the id that onItemClick switches on.
 * executeBindings() attaches the listeners only on a full rebind, and each callback does nothing
 * while readerActivity is null.
 */
package app.reader.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reader.ReaderBook;
import callback.ClickCallback;
import callback.LongClickCallback;
import callback.LongClickListener;
import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.DottedSeekBar;
import com.bellador.reader.ui.view.SwipableRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import reader.debug.ReaderDebugger;
import dialog.ListItemCallback;
import app.reader.events.EventHolder;
import events.HideControlsEvent;
import readerevents.BannerEvent;
import app.reader.fragment.TextPropertiesFragment;
import app.reader.layout.ReaderResource;
import app.databinding.listeners.SwitchingClickListener;
import reader.PageListListener;
import app.search.SearchFragment;
import app.reader.settings2.ReaderBlock;
import app.persistence.ReaderUtils;

import java.util.ArrayList;

public final class ReaderViewBinding extends ReaderActivityBindingBase implements ClickCallback, LongClickCallback {

    public static final SparseIntArray VIEW_ID_TO_INDEX;
    /**
     * Attached as the debug button's long-click handler in executeBindings(), alongside
     * debugClickListener.
     */
    public final LongClickListener debugLongClickListener;
    public final SwitchingClickListener rootClickListener;
    /**
     * Dirty bits guarded by this object's monitor. Only bit 2, the full-rebind bit, changes what
     * executeBindings() does.
     */
    public long pendingFlags;

    public final SwitchingClickListener textClickListener;
    public final SwitchingClickListener tocClickListener;
    public final SwitchingClickListener bookmarkClickListener;
    public final SwitchingClickListener subscribeClickListener;
    public final SwitchingClickListener searchClickListener;
    public final SwitchingClickListener debugClickListener;
    static {
        // Slots 8 to 45 are found by id. Slots 0 to 7 are the eight clickable or root views, which
        // mapBindings fills from their binding tags; the constructor then clears those tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.reader_pages_recycler, 8);
        sparseIntArray.put(R.id.reader_view_pager_bookmark_iv, 9);
        sparseIntArray.put(R.id.controlls_fake, 10);
        sparseIntArray.put(R.id.reader_view_top_bar_fake, 11);
        sparseIntArray.put(R.id.reader_view_top_bar_fake_background, 12);
        sparseIntArray.put(R.id.reader_view_bottom_bar_fake, 13);
        sparseIntArray.put(R.id.controlls, 14);
        sparseIntArray.put(R.id.reader_view_notch_layout_frame, 15);
        sparseIntArray.put(R.id.reader_view_top_bar, 16);
        sparseIntArray.put(R.id.reader_view_top_bar_insides, 17);
        sparseIntArray.put(R.id.subscribtion_layout, 18);
        sparseIntArray.put(R.id.subscribe_progress, 19);
        sparseIntArray.put(R.id.subscribe_button, 20);
        sparseIntArray.put(R.id.reader_view_bottom_bar, 21);
        sparseIntArray.put(R.id.reader_bookmark_dots, 22);
        sparseIntArray.put(R.id.reader_view_seek_bar_top_tv, 23);
        sparseIntArray.put(R.id.reader_view_seek_bar_bottom_tv, 24);
        sparseIntArray.put(R.id.reader_view_bottom_bar_seek_bar, 25);
        sparseIntArray.put(R.id.go_back_imageview_seek_bar, 26);
        sparseIntArray.put(R.id.go_back_to_label, 27);
        sparseIntArray.put(R.id.reader_view_text_attributes_frame, 28);
        sparseIntArray.put(R.id.reader_view_frag_frame, 29);
        sparseIntArray.put(R.id.reader_view_bottom_page_info, 30);
        sparseIntArray.put(R.id.reader_view_bottom_user_info, 31);
        sparseIntArray.put(R.id.reader_loading_spin_view, 32);
        sparseIntArray.put(R.id.mainTimerText, 33);
        sparseIntArray.put(R.id.totalTimerText, 34);
        sparseIntArray.put(R.id.secondaryTimerText, 35);
        sparseIntArray.put(R.id.read_mark, 36);
        sparseIntArray.put(R.id.reader_first_panel, 37);
        sparseIntArray.put(R.id.reader_first_panel_overlay, 38);
        sparseIntArray.put(R.id.reader_second_panel, 39);
        sparseIntArray.put(R.id.reader_second_panel_overlay, 40);
        sparseIntArray.put(R.id.reader_content_background, 41);
        sparseIntArray.put(R.id.reader_info_text, 42);
        sparseIntArray.put(R.id.reader_title_text, 43);
        sparseIntArray.put(R.id.reader_subtitle_text, 44);
        sparseIntArray.put(R.id.reader_footer_text, 45);
    }

    public ReaderViewBinding(View root) {
        // 46 is the array size: slots 0 to 7 by tag plus ids mapped up to slot 45.
        this(root, mapBindings(root, 46, null, VIEW_ID_TO_INDEX));
    }

    private ReaderViewBinding(View view, Object[] objArr) {
        // Each cast reads a fixed slot. For example, slot 7 becomes rootView, slot 0
        // controlsContainer and slot 5 bookmarkButton.
        super(null, view, (ConstraintLayout) objArr[7], (ImageView) objArr[26], (TextView) objArr[27], (TextView) objArr[33], (TextView) objArr[36], (DottedSeekBar) objArr[22], (LottieAnimationView) objArr[32], (SwipableRecyclerView) objArr[8], (RelativeLayout) objArr[21], (RelativeLayout) objArr[13], (DottedSeekBar) objArr[25], (TextView) objArr[30], (TextView) objArr[31], (FrameLayout) objArr[15], (ImageView) objArr[9], (ConstraintLayout) objArr[0], (TextView) objArr[24], (TextView) objArr[23], (FrameLayout) objArr[28], (ConstraintLayout) objArr[16], (ImageView) objArr[5], (ImageView) objArr[2], (ConstraintLayout) objArr[11], (View) objArr[12], (ImageView) objArr[1], (ImageView) objArr[4], (ImageView) objArr[3], (TextView) objArr[35], (TextView) objArr[20], (LinearLayout) objArr[6], (ProgressBar) objArr[19], (ConstraintLayout) objArr[18], (TextView) objArr[34]);
        // -1 marks everything pending. invalidateAll() at the end of the constructor replaces it with 2.
        this.pendingFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[14];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[10];
        FrameLayout frameLayout = (FrameLayout) objArr[29];
        // Slot 29 is reader_view_frag_frame, the container that the search click places
        // SearchFragment in.
        this.fragmentContainer = frameLayout;
        // Slots 37 to 45 fill the non-final fields that the base constructor leaves unset.
        this.firstPanel = (View) objArr[37];
        this.firstPanelOverlay = (View) objArr[38];
        this.secondPanel = (View) objArr[39];
        this.secondPanelOverlay = (View) objArr[40];
        this.contentBackground = (View) objArr[41];
        this.infoText = (TextView) objArr[42];
        this.titleText = (TextView) objArr[43];
        this.subtitleText = (TextView) objArr[44];
        this.footerText = (TextView) objArr[45];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objArr[17];
        this.rootView.setTag(null);
        this.controlsContainer.setTag(null);
        this.bookmarkButton.setTag(null);
        this.debugButton.setTag(null);
        this.tocButton.setTag(null);
        this.searchButton.setTag(null);
        this.textButton.setTag(null);
        this.subscribeBar.setTag(null);
        // setRootTag stores this binding on the root view, so it can be retrieved from the view
        // later.
        setRootTag(view);
        // The second argument is the id later passed to onItemClick. Root 8 jumps to the next
        // bookmark, bookmark 6 toggles it, text 4 toggles text properties and toc 1 opens the
        // contents. Subscribe 7 starts the subscribe flow, search 5 opens search, and debug 2
        // hides the controls or lists debug options. No listener uses 3.
        this.rootClickListener = new SwitchingClickListener(this, 8, 1);
        this.bookmarkClickListener = new SwitchingClickListener(this, 6, 1);
        this.textClickListener = new SwitchingClickListener(this, 4, 1);
        this.tocClickListener = new SwitchingClickListener(this, 1, 1);
        this.subscribeClickListener = new SwitchingClickListener(this, 7, 1);
        this.searchClickListener = new SwitchingClickListener(this, 5, 1);
        this.debugLongClickListener = new LongClickListener(this);
        this.debugClickListener = new SwitchingClickListener(this, 2, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Only invalidateAll() sets bit 2. The listeners are final, so each full rebind attaches the same
        // objects again.
        if ((j & 2) != 0) {
            this.rootView.setOnClickListener(this.rootClickListener);
            this.bookmarkButton.setOnClickListener(this.bookmarkClickListener);
            this.debugButton.setOnClickListener(this.debugClickListener);
            this.debugButton.setOnLongClickListener(this.debugLongClickListener);
            this.tocButton.setOnClickListener(this.tocClickListener);
            this.searchButton.setOnClickListener(this.searchClickListener);
            this.textButton.setOnClickListener(this.textClickListener);
            this.subscribeBar.setOnClickListener(this.subscribeClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), since invalidateAll() leaves
        // the flags at 2.
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flags are replaced rather than ORed, so afterwards only the full-rebind bit is
        // pending.
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    // Click callbacks, keyed by the id each SwitchingClickListener was created with.
    @Override
    public final void onItemClick(int i) {
        switch (i) {
            case 1:
                ReaderActivity readerActivity = this.readerActivity;
                if (readerActivity != null) {
                    readerActivity.openTableOfContents();
                    return;
                }
                return;
            case 2:
                ReaderActivity readerActivity2 = this.readerActivity;
                if (readerActivity2 != null) {
                    // Outside debug mode, the button hides the controls and then hands on an
                    // EventHolder that wraps HideControlsEvent.INSTANCE.
                    if (!ReaderResource.debugMode) {
                        readerActivity2.hideControls();
                        my.d_2.b().e(new EventHolder(HideControlsEvent.INSTANCE));
                        return;
                    }
                    // In debug mode the button opens the debugger's option list.
                    ReaderDebugger debugger = readerActivity2.debugger;
                    ArrayList options = new ArrayList<>();
                    // The first option offers the opposite of the border view's current state.
                    // VISIBLE gives Hide bounds, and INVISIBLE or GONE give Show bounds.
                    if (debugger.binding.borderView.getVisibility() == View.VISIBLE) {
                        options.add("Hide bounds");
                    } else {
                        options.add("Show bounds");
                    }
                    // Four resource strings follow in a fixed order, so the list always has five
                    // entries, with the bounds entry first.
                    Context context = debugger.getActivity();
                    options.add(context.getString(R.string.reader_debugger_span_finder));
                    Context context2 = debugger.getActivity();
                    options.add(context2.getString(R.string.reader_debugger_span_list));
                    Context context3 = debugger.getActivity();
                    options.add(context3.getString(R.string.reader_debugger_debug_view));
                    Context context4 = debugger.getActivity();
                    options.add(context4.getString(R.string.debugger_view_redirect_index_option));
                    com.bumptech.glide.g_2.M0(debugger.getActivity(), options, new ListItemCallback(debugger, 22));
                    return;
                }
                return;
            case 4:
                ReaderActivity readerActivity3 = this.readerActivity;
                if (readerActivity3 != null) {
                    // The frame works as a toggle. INVISIBLE opens the panel, and any other
                    // visibility, VISIBLE or GONE, takes the closing branch.
                    if (readerActivity3.binding.contentBinding.textAttributesFrame.getVisibility() == View.INVISIBLE) {
                        // Opening first turns zoom mode off. When a preview is available it also
                        // hides the subscription layout and the fake bottom bar.
                        readerActivity3.setZoomMode(false);
                        if (readerActivity3.isPreviewAvailable()) {
                            readerActivity3.binding.contentBinding.subscriptionLayout.setVisibility(View.INVISIBLE);
                            readerActivity3.binding.contentBinding.bottomBarFake.setVisibility(View.INVISIBLE);
                        }
                        // The fragment is placed into the frame before the frame is made visible.
                        ReaderUtils.replaceFragment(readerActivity3, R.id.reader_view_text_attributes_frame, new TextPropertiesFragment(), null);
                        readerActivity3.binding.contentBinding.textAttributesFrame.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Closing hides the frame and then pops the top entry of the activity's
                    // fragment back stack.
                    readerActivity3.binding.contentBinding.textAttributesFrame.setVisibility(View.INVISIBLE);
                    readerActivity3.getSupportFragmentManager().popBackStack();
                    return;
                }
                return;
            case 5:
                ReaderActivity readerActivity4 = this.readerActivity;
                if (readerActivity4 != null) {
                    // Each tap places a new SearchFragment into the fragment frame.
                    ReaderUtils.replaceFragment(readerActivity4, R.id.reader_view_frag_frame, new SearchFragment(), null);
                    return;
                }
                return;
            case 6:
                ReaderActivity readerActivity5 = this.readerActivity;
                if (readerActivity5 != null) {
                    readerActivity5.toggleBookmark();
                    return;
                }
                return;
            case 7:
                ReaderActivity readerActivity6 = this.readerActivity;
                if (readerActivity6 != null) {
                    // The progress bar is shown before the BannerEvent is posted. The event
                    // carries the activity, its subscribeListener, the top-banner block and the
                    // current book.
                    readerActivity6.binding.contentBinding.subscribeProgress.setVisibility(View.VISIBLE);
                    ReaderBlock reader_top_banner = ReaderBlock.reader_top_banner;
                    ReaderBook book = readerActivity6.getViewModel().getBook();
                    PageListListener auto_subscribe_popup = readerActivity6.subscribeListener;
                    my.d_2.b().e(new EventHolder(new BannerEvent(readerActivity6, auto_subscribe_popup, reader_top_banner, book)));
                    return;
                }
                return;
            case 8:
                ReaderActivity readerActivity7 = this.readerActivity;
                if (readerActivity7 != null) {
                    // Tapping the root finds the next bookmark after the current page index
                    // through bookmarkDotsHelper. It then scrolls to that page, calls
                    // reportPageJump with the index and 6, and updates the reference bar, in that
                    // order.
                    ArrayList pages = readerActivity7.getPages();
                    int i2 = readerActivity7.getViewModel().currentPageIndex;
                    int i3 = readerActivity7.bookmarkDotsHelper.nextBookmarkIndex(i2, pages);
                    readerActivity7.scrollToPageIndex(i3, true, false);
                    readerActivity7.reportPageJump(i3, 6);
                    readerActivity7.updateReferenceBar();
                    return;
                }
                return;
            // Id 3 and any other unknown id end here and do nothing.
            default:
                return;
        }
    }

}
