/*
 * Binds one row of the highlights list and routes its five tap targets. The constructor maps the
 * layout's views into fourteen slots, hands ten of them to HighlightItemBaseBinding, keeps the
 * root as rootLayout, and creates five SwitchingClickListener objects with ids 1 to 5.
 * invalidateAll schedules executeBindings to attach them. Taps return through handleAction, which
 * needs presenter set: ids 2, 3 and 4 call showActions, id 1 moves the ReaderActivity to the
 * highlight's page and closes the list, and id 5 posts a block event.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActionHandler;
import app.reader.Chapter;
import com.bellador.app.R;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.ui.activity.ReaderActivity;
import app.event.Event;
import app.reader.fragment.HighlightsFragment;
import highlights.HighlightViewHolder;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import app.reader.layout.ReaderResource;
import app.databinding.listeners.SwitchingClickListener;
import org.greenrobot.eventbus.EventBus;
import app.reader.ui.BaseReaderFragment;
import app.reader.settings2.ReaderBlock;

public final class HighlightItemBinding extends HighlightItemBaseBinding implements ActionHandler {

    /**
     * Slots 5 to 13 come from these ids. Slots 0 to 4 are the views tagged for binding, which is
     * why exactly those five get setTag(null) below.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.note_layout, 5);
        VIEW_ID_MAP.put(R.id.reader_highlights_fragment_cell_chapter_highlight_color, 6);
        VIEW_ID_MAP.put(R.id.reader_highlights_fragment_cell_chapter_tv, 7);
        VIEW_ID_MAP.put(R.id.reader_highlights_fragment_cell_page_tv, 8);
        VIEW_ID_MAP.put(R.id.sep, 9);
        VIEW_ID_MAP.put(R.id.block_layout, 10);
        VIEW_ID_MAP.put(R.id.subscribe_progress, 11);
        VIEW_ID_MAP.put(R.id.subscribe_button, 12);
        VIEW_ID_MAP.put(R.id.block_sep, 13);
    }
    public long dirtyFlags = -1;
    public final SwitchingClickListener rootClickListener;
    public final SwitchingClickListener chapterClickListener;
    public final ConstraintLayout rootLayout;
    public final SwitchingClickListener colorClickListener;
    public final SwitchingClickListener noteClickListener;
    public final SwitchingClickListener deleteClickListener;

    public HighlightItemBinding(View root) {
        // Fourteen slots: the highest mapped index, 13, plus one.
        this(root, mapBindings(root, 14, null, VIEW_ID_MAP));
    }

    private HighlightItemBinding(View root, Object[] bindings) {
        super(null, root,
                (LinearLayout) bindings[10],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[5],
                (View) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (LinearLayout) bindings[4],
                (TextView) bindings[12]
        );
        // Slots 9, 11 and 13 are cast only into locals, which still throws ClassCastException if
        // the layout has other view classes there. They cannot be reached from the binding
        // afterwards.
        final View blockSep = (View) bindings[13];
        final View sep = (View) bindings[9];
        final ProgressBar subscribeProgress = (ProgressBar) bindings[11];
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chapterText.setTag(null);
        this.noteLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        rootClickListener = new SwitchingClickListener(this, 1, 1);
        chapterClickListener = new SwitchingClickListener(this, 2, 1);
        colorClickListener = new SwitchingClickListener(this, 3, 1);
        noteClickListener = new SwitchingClickListener(this, 4, 1);
        deleteClickListener = new SwitchingClickListener(this, 5, 1);
        // Sets bit 0x2 and schedules a rebind, so the five listeners are attached by the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: flags 0x2 after invalidateAll give 0x2 & 2 = 2, so each listener is set once.
        // The pass clears the flags, and later passes without invalidateAll attach nothing.
        if ((dirtyFlags & 2) != 0) {
            // Views are paired with ids as follows: titleText 4, iconView 2, rootLayout 1,
            // chapterText 3 and noteLayout 5. handleAction's cases follow these ids.
            this.titleText.setOnClickListener(noteClickListener);
            this.iconView.setOnClickListener(chapterClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            this.chapterText.setOnClickListener(colorClickListener);
            this.noteLayout.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public final void handleAction(int sourceId) {
        switch (sourceId){
            // Ids 2, 3 and 4 behave the same way: with a presenter bound, they only call
            // showActions.
            case 2: {
                final HighlightViewHolder presenter3 = this.presenter;
                if ((presenter3) != (null)) {
                    presenter3.showActions();
                }
                break;
            }
            case 1: {
                final HighlightViewHolder presenter1 = this.presenter;
                // Skipped while the row is expanded, so a tap on the root of an expanded row does
                // nothing.
                if (presenter1 != null && !presenter1.isExpanded()) {
                    final Highlight highlight = presenter1.highlight;
                    if (highlight == null) {
                        // highlight must be assigned; a null one throws
                        // UninitializedPropertyAccessException with the name highlightModel.
                        Intrinsics.throwUninitializedPropertyAccessException("highlightModel");
                        throw null;
                    }
                    // The page comes from the presenter, not from the highlight. version only
                    // decides whether a matching chapter exists.
                    final int pageInChapter = presenter1.pageIndex();
                    final int chapterId = highlight.version;
                    final ReaderResource resources = presenter1.readerResource;
                    // absolute page of the highlight, or -1 when its chapter is not found
                    final Iterator iterator = resources.chapters.iterator();
                    int page;
                    // Example: with three chapters and version 1, the second chapter's indexOf is
                    // 1, so page becomes pageIndex(). With version 5 or -1, no chapter matches and
                    // page stays -1. indexOf returns the first equal element, so a chapter equal
                    // to an earlier one never matches its own position.
                    while (true) {
                        if (!iterator.hasNext()) {
                            page = -1;
                            break;
                        }
                        final Chapter chapter = (Chapter) iterator.next();
                        // The chapter at the highlight's index (version) holds it; pageInChapter is
                        // already the index of its page among the reader's pages.
                        if (resources.chapters.indexOf(chapter) == chapterId) {
                            page = pageInChapter;
                            break;
                        }
                    }
                    // A missing chapter breaks out of the switch without navigating or closing the
                    // list.
                    if (page < 0) {
                        break;
                    }
                    // The host must be a HighlightsFragment or the cast throws. The activity is
                    // taken from getReaderActivity.
                    final BaseReaderFragment fragment = (HighlightsFragment) presenter1.host;
                    final ReaderActivity activity = fragment.getReaderActivity();
                    // Records the navigation with 3 as its second argument, requests the page, and
                    // then pops the highlights fragment.
                    activity.trackNavigation(activity.getPages().get(page), 3);
                    ReaderActivity.goToPageWithDefaults(activity, activity.getPages().get(page), false, false, 14);
                    fragment.popBackStackSafely();
                }
                break;
            }
            case 4: {
                final HighlightViewHolder presenter2 = this.presenter;
                if ((presenter2) != (null)) {
                    presenter2.showActions();
                }
                break;
            }
            case 3: {
                final HighlightViewHolder presenter2 = this.presenter;
                if ((presenter2) != (null)) {
                    presenter2.showActions();
                }
                break;
            }
            case 5: {
                // Reads nothing from the presenter. The event is built with 8, Boolean.TRUE and
                // ReaderBlock.reader_highlight_block, and it goes to the default EventBus's
                // subscribers.
                if ((this.presenter) != (null)) {
                    Event event = new Event(8);
                    event.extra = Boolean.TRUE;
                    event.extra2 = ReaderBlock.reader_highlight_block;
                    EventBus.getDefault().post(event);
                }
                break;
            }
        }
    }
}
