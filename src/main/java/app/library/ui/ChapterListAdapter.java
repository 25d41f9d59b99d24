/*
 * Binds an audiobook's chapter list to RecyclerView rows that carry download controls and a
 * highlighted playing row. setChapters swaps in the list and book id and rebinds everything.
 * Download progress arrives through updateDownloads, which passes each job's data to
 * updateDownloadState; there the matching ChapterDetail is changed in place and its row is
 * notified with the progressPayload marker. That marker makes the three-argument onBindViewHolder
 * run only ChapterViewHolder.bindChapter instead of the full bindItem. bindItem styles the row
 * from compact and playingPosition and wires the download, cancel, delete and row-tap listeners to
 * the holder's adapter and chapter.
 */
package app.library.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import inflation.BindingUtils;
import app.databinding2.LayoutViews;
import app.dialog.MultiClickListener;
import fonts.FontLoader;
import app.gesture.FontCache;
import app.model.chapter.ChapterDetail;
import app.persistence.ReaderUtils;
import app.profile.pagination.ClickActionListener;
import app.runtime.DeferredProvider;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.instabug.library.util.DisplayUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed per adapter, so bindItem only ever applies the compact sizing and never has to undo it
     * on a recycled row.
     */
    public final boolean compact;
    /**
     * Null until setChapters supplies one. updateDownloadState drops every event while it is null
     * or names another book, and each row's download view and progress display receive this value.
     */
    public Long bookId;
    /**
     * Row to highlight, compared with each holder's adapter position in bindItem. It starts at 0,
     * so the first row is highlighted by default, and assigning it triggers no rebind by itself.
     */
    public int playingPosition;

    /** The cancel icon of a row's download view: the chapter's index. */
    public Function1 onChapterClick;

    public Function2 onDownloadClick;

    /** The row's own tap: the chapter's index and lock. */
    public Function2 onCancelClick;
    /**
     * Starts empty so getItemCount is 0 before setChapters; it holds ChapterDetail objects that
     * updateDownloadState changes in place.
     */
    public List chapters;
    /**
     * Marker for a progress-only refresh: updateDownloadState sends it and the three-argument
     * onBindViewHolder compares against it, so both must use this same field.
     */
    public final String progressPayload = "updateProgress";

    public ChapterListAdapter(boolean z) {
        this.compact = z;
        this.chapters = EmptyList.INSTANCE;
    }

    public final int getItemCount() {
        return this.chapters.size();
    }

    /**
     * Without payloads, every bind is a full bind.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ChapterViewHolder) viewHolder, i);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = BindingUtils.inflate(viewGroup, R.layout.chapter_playlist_item_rv, viewGroup, false);
        // Look up each required child view; the id of the first missing one is reported
        int id = R.id.audioBookDownload;
        BelladorAudioBookDownloadView downloadView = (BelladorAudioBookDownloadView) com.bumptech.glide.e_2.A(R.id.audioBookDownload, view);
        if (downloadView != null) {
            id = R.id.chapterNameText;
            TextView chapterNameText = (TextView) com.bumptech.glide.e_2.A(R.id.chapterNameText, view);
            if (chapterNameText != null) {
                id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) com.bumptech.glide.e_2.A(R.id.container, view);
                if (container != null) {
                    id = R.id.miniPlayerRemaining;
                    TextView remainingText = (TextView) com.bumptech.glide.e_2.A(R.id.miniPlayerRemaining, view);
                    if (remainingText != null) {
                        id = R.id.playlistContainer;
                        CardView playlistContainer = (CardView) com.bumptech.glide.e_2.A(R.id.playlistContainer, view);
                        if (playlistContainer != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // bindItem reads these views back as firstText (chapter name),
                            // secondText (remaining time), thirdText (inner container), fourthText
                            // (download view) and fifthView (card).
                            LayoutViews layoutViews = new LayoutViews(root, downloadView, chapterNameText, container, remainingText, playlistContainer);
                            return new ChapterViewHolder(this, layoutViews);
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the inflated view is discarded and the
        // exception stops holder creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Only the first payload is checked. If it is progressPayload, just the download state is
     * refreshed through bindChapter, leaving name, time, colors, fonts and listeners as they were;
     * an empty list or any other first payload falls back to a full bindItem.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(chapterViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            Object obj = list.get(0);
            String str = this.progressPayload;
            if (Intrinsics.areEqual(obj, str)) {
                chapterViewHolder.bindChapter((ChapterDetail) this.chapters.get(i));
                return;
            }
        }
        bindItem(chapterViewHolder, i);
    }

    public final void bindItem(ChapterViewHolder chapterViewHolder, int i) {
        Intrinsics.checkNotNullParameter(chapterViewHolder, "holder");
        ChapterDetail chapterDetail = (ChapterDetail) this.chapters.get(i);
        Intrinsics.checkNotNullParameter(chapterDetail, "chapter");
        boolean z = this.compact;
        LayoutViews layoutViews = chapterViewHolder.binding;
        // The 80dp height is converted to pixels with the row's resources, so the card height
        // scales with screen density; text sizes drop to 18 and 14.
        if (z) {
            ViewGroup.LayoutParams layoutParams = ((CardView) layoutViews.fifthView).getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(((ConstraintLayout) layoutViews.rootLayout).getResources(), 80);
            ((TextView) layoutViews.firstText).setTextSize(18.0f);
            ((TextView) layoutViews.secondText).setTextSize(14.0f);
            BelladorAudioBookDownloadView belladorAudioBookDownloadView = (BelladorAudioBookDownloadView) layoutViews.fourthText;
            Intrinsics.checkNotNullExpressionValue(belladorAudioBookDownloadView, "audioBookDownload");
            com.bumptech.glide.g_2.Y(belladorAudioBookDownloadView);
        }
        // Both branches set background color and typeface on every bind, so a recycled row never
        // keeps the highlight of the chapter it showed before.
        if (this.playingPosition == chapterViewHolder.getBindingAdapterPosition()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) layoutViews.thirdText;
            constraintLayout.setBackgroundColor(ContextCompat.getColor(((ConstraintLayout) layoutViews.rootLayout).getContext(), R.color.playing_chapter_color));
            FontCache.getInstance();
            Context context = ((ConstraintLayout) layoutViews.rootLayout).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            // The playing row gets the bold Tajawal face in bold style on both texts; every other
            // row gets the medium face in normal style.
            Typeface create = Typeface.create(FontLoader.loadFont(R.font.tajawal_bold, context), Typeface.BOLD);
            ((TextView) layoutViews.firstText).setTypeface(create);
            ((TextView) layoutViews.secondText).setTypeface(create);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) layoutViews.thirdText;
            constraintLayout2.setBackgroundColor(ContextCompat.getColor(((ConstraintLayout) layoutViews.rootLayout).getContext(), R.color.chapter_color));
            FontCache.getInstance();
            Context context2 = ((ConstraintLayout) layoutViews.rootLayout).getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            Typeface create2 = Typeface.create(FontLoader.loadFont(R.font.tajawal_medium, context2), Typeface.NORMAL);
            ((TextView) layoutViews.firstText).setTypeface(create2);
            ((TextView) layoutViews.secondText).setTypeface(create2);
        }
        ((BelladorAudioBookDownloadView) layoutViews.fourthText).setCurrentBookIdToDownload(this.bookId);
        ((TextView) layoutViews.firstText).setText(chapterDetail.name);
        ((TextView) layoutViews.secondText).setText(ReaderUtils.formatClock((long) (chapterDetail.lengthInSeconds * 1000L), "%02d:%02d:%02d", 4));
        chapterViewHolder.bindChapter(chapterDetail);
        BelladorAudioBookDownloadView belladorAudioBookDownloadView2 = (BelladorAudioBookDownloadView) layoutViews.fourthText;
        // Download and cancel listeners are the same class, built from the holder's adapter and
        // this chapter, and differ only in the last argument: 0 here and 1 for cancel.
        belladorAudioBookDownloadView2.setOnClickToDownload(new PaymentMethodChosenListener(chapterViewHolder.adapter, chapterDetail, 0));
        DeferredProvider deleteAction = new DeferredProvider(chapterDetail, 19);
        View deleteView = belladorAudioBookDownloadView2.getDownloadedAudioImage();
        // The delete action is attached only when the download view returns an image for the
        // downloaded state.
        if (deleteView != null) {
            deleteView.setOnClickListener(new MultiClickListener(belladorAudioBookDownloadView2, "\u062d\u0630\u0641 \u0627\u0644\u0641\u0635\u0644", deleteAction, 0));
        }
        belladorAudioBookDownloadView2.setOnClickToCancel(new PaymentMethodChosenListener(chapterViewHolder.adapter, chapterDetail, 1));
        ((ConstraintLayout) layoutViews.rootLayout).setOnClickListener(new ClickActionListener(11, chapterViewHolder.adapter, chapterDetail));
    }

    /**
     * Stores the caller's list itself, not a copy, so later progress updates also change the
     * caller's ChapterDetail objects; every row is then rebound.
     */
    public final void setChapters(Long l, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.chapters = list;
        this.bookId = l;
        notifyDataSetChanged();
    }

    /**
     * Hands the progress of each chapter download (the WorkManager jobs tagged audio_download) to
     * updateDownloadState; a job that has reported no book and chapter yet is skipped.
     */
    public final void updateDownloads(List<androidx.work.WorkInfo> workInfos) {
        for (androidx.work.WorkInfo info : workInfos) {
            androidx.work.Data progress = info.getProgress();
            // Missing keys read as -1, the value that marks no book or chapter; a missing progress
            // reads as 0 and a missing file name as null.
            long progressBookId = progress.getLong("bookId", -1L);
            long chapterId = progress.getLong("chapterId", -1L);
            if (progressBookId != -1L && chapterId != -1L) {
                updateDownloadState(progress.getString("chapterFileSavedName"), progressBookId, chapterId,
                        progress.getInt("progress", 0));
            }
        }
    }

    /**
     * Parameters are the saved file name, book id, chapter id and progress. The chapter is found
     * by id, but its row position is found by the index field, scanning from the top; the first
     * row whose index matches is the one refreshed with the progress payload.
     */
    public final void updateDownloadState(String str, long j, long j2, int i) {
        Object obj;
        Long l = this.bookId;
        // A null bookId fails the first test, so null is never unboxed, and events for any other
        // book are ignored.
        if (l != null && l.longValue() == j) {
            Iterator it = this.chapters.iterator();
            while (true) {
                obj = null;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((ChapterDetail) next).id == j2) {
                    obj = next;
                    break;
                }
            }
            ChapterDetail chapterDetail = (ChapterDetail) obj;
            if (chapterDetail != null) {
                // Progress is always overwritten, while a null file name keeps the one already
                // stored.
                chapterDetail.downloadProgress = i;
                if (str != null) {
                    chapterDetail.savedFileName = str;
                }
                Iterator it2 = this.chapters.iterator();
                int i3 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i3 = -1;
                        break;
                    } else if (((ChapterDetail) it2.next()).index == chapterDetail.index) {
                        break;
                    } else {
                        i3++;
                    }
                }
                // The chapter came from this list, so the index scan finds at least the chapter
                // itself and i3 is never -1 here. For example, a chapter at list position 2 with
                // no earlier row sharing its index gives notifyItemChanged(2, payload).
                notifyItemChanged(i3, this.progressPayload);
            }
        }
    }
}
