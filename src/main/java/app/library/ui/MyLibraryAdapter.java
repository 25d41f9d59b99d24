/*
 * Shows the user's library audiobooks from an AsyncListDiffer, whose current list drives both the
 * item count and every bind. A full bind fills author, title, listen label, progress widget and
 * rounded cover. It also attaches listeners that report back through onItemClick and onBookClick,
 * while onConfirmDelete is invoked from DeleteDialogListener. notifyBookChanged asks for a full
 * rebind of one book's row, while a progressPayload notification touches only the progress bar and
 * container.
 */
package app.library.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.analytics.EventLogger;
import app.databinding2.BookItemBinding;
import app.diff.ItemDiffCallback;
import app.model.audiobook.AudioBookItem;
import app.profile.pagination.ClickActionListener;
import app.runtime.DeferredProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util5.AppUtils;

import com.bellador.app.R;
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;

import glide.GlideRequests;
import glide.CornerRoundingTransformation;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MyLibraryAdapter extends RecyclerView.Adapter {
    /**
     * Public so callers can submit new lists. The item count and every bind read the differ's
     * current list, so a submitted list shows here only once the differ has applied it.
     */
    public final AsyncListDiffer differ = new AsyncListDiffer(this, new ItemDiffCallback());

    /**
     * Called with the whole AudioBookItem when a row's container is tapped (AudioBookClickListener
     * type 0).
     */
    public Function1 onItemClick;
    /**
     * Only the payload branch of onBindViewHolder checks this; notifyBookChanged sends no payload,
     * so it always causes a full bind.
     */
    public final String progressPayload = "showProgressWhileDownloading";

    /**
     * Called with the book id as a Long when authorView is tapped (AudioBookClickListener type 1).
     */
    public Function1 onBookClick;

    /**
     * Called by DeleteDialogListener with the book id first and then the chapter id.
     */
    public Function2 onConfirmDelete;

    /**
     * Scans the current list for the first item whose entity.bookId matches and rebinds that row.
     * For example, ids [7, 12, 30] with 12 give position 1; no match means no notification.
     */
    public final void notifyBookChanged(long bookId) {
        List list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        Iterator iterator = list.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (((AudioBookItem) iterator.next()).entity.bookId == bookId) {
                break;
            }
            i++;
        }
        if (i != -1) {
            notifyItemChanged(i);
        }
    }

    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((LibraryItemViewHolder) viewHolder, i);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BookItemBinding inflate = BookItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new LibraryItemViewHolder(this, inflate);
    }

    /**
     * Only the first payload is compared. If it equals progressPayload, just the progress bar and
     * container are passed to g_2 helpers, leaving text, listeners and cover as bound; an empty
     * list or any other first payload runs the full bindItem.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        LibraryItemViewHolder libraryItemViewHolder = (LibraryItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(libraryItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            Object obj = list.get(0);
            String str = this.progressPayload;
            if (Intrinsics.areEqual(obj, str)) {
                BookItemBinding bookItemBinding = libraryItemViewHolder.binding;
                ProgressBar progressBar = bookItemBinding.downloadProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.downloadAudioProgress");
                com.bumptech.glide.g_2.N0(progressBar);
                ConstraintLayout constraintLayout = bookItemBinding.container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.container");
                com.bumptech.glide.g_2.m0(constraintLayout);
                return;
            }
        }
        bindItem(libraryItemViewHolder, i);
    }

    public final void bindItem(LibraryItemViewHolder libraryItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(libraryItemViewHolder, "holder");
        Object obj = this.differ.getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "differ.currentList[position]");
        AudioBookItem audioBookItem = (AudioBookItem) obj;
        BookItemBinding bookItemBinding = libraryItemViewHolder.binding;
        ProgressBar progressBar = bookItemBinding.downloadProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "downloadAudioProgress");
        // Every full bind passes the same two views that the payload branch handles to g_2 helpers
        // again, so they are set afresh on each full bind.
        com.bumptech.glide.g_2.Y(progressBar);
        View view = bookItemBinding.container;
        Intrinsics.checkNotNullExpressionValue(view, "container");
        com.bumptech.glide.g_2.n0(view);
        HelveticaTextView helveticaTextView = bookItemBinding.titleView;
        Intrinsics.checkNotNullExpressionValue(helveticaTextView, "author");
        AudioBookEntity entity = audioBookItem.entity;
        String str = entity.authorName;
        // A null author name becomes an empty string here, and the same name is mapped again below
        // for the progress item.
        if (str == null) {
            str = "";
        }
        // titleView, not authorView, receives the author name, in colorPrimary after an empty
        // leading text; subtitleView gets the title.
        AppUtils.setClickableColoredText(helveticaTextView, "", str, R.color.colorPrimary, false, new DeferredProvider(audioBookItem, 18));
        bookItemBinding.subtitleView.setText(entity.title);
        bookItemBinding.actionsLayout.setOnClickListener(new ClickActionListener(10, libraryItemViewHolder, audioBookItem));
        bookItemBinding.container.setOnClickListener(new AudioBookClickListener(libraryItemViewHolder.adapter, audioBookItem, 0));
        // Container and authorView share one listener class, and the last argument selects
        // onItemClick (0) or onBookClick (1).
        bookItemBinding.authorView.setOnClickListener(new AudioBookClickListener(libraryItemViewHolder.adapter, audioBookItem, 1));
        ReadOrDownloadBookButton readOrDownloadBookButton = bookItemBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(readOrDownloadBookButton, "readOrListenButton");
        com.bumptech.glide.g_2.Y(readOrDownloadBookButton);
        TextView textView = bookItemBinding.priceView;
        // Non-sample books always get the listen label. A sample gets listen_to_sample unless
        // f_2.m() returns true, in which case it also gets listen.
        if (entity.isSample) {
            UserSessionManager userSessionManager = UserSessionManager.instance;
            if (!com.google.gson.internal.f_2.m()) {
                textView.setText(textView.getContext().getString(R.string.listen_to_sample));
            } else {
                textView.setText(textView.getContext().getString(R.string.listen));
            }
        } else {
            textView.setText(textView.getContext().getString(R.string.listen));
        }
        com.bumptech.glide.g_2.N0(textView);
        String title = entity.title;
        String cover = entity.cover;
        String authorName = entity.authorName;
        Long authorId = entity.authorId;
        String publisherName = entity.publisherName;
        Long publisherId = entity.publisherId;
        // Built only for libraryProgress.bind: null title, cover and names become empty strings,
        // null author and publisher ids become 0, and every other field gets a fixed empty, zero
        // or false value.
        UnifiedLibraryBookItem unifiedLibraryBookItem = new UnifiedLibraryBookItem(entity.bookId, entity.editionId,
                title == null ? "" : title, cover == null ? "" : cover,
                authorId != null ? authorId.longValue() : 0L, authorName == null ? "" : authorName,
                publisherId != null ? publisherId.longValue() : 0L, publisherName == null ? "" : publisherName,
                EmptyList.INSTANCE, 0, false, "", 0L, "0.0", new com.bellador.app.model.api.response.book.BookOptionsCapitalized(), 0.0, 0, false, false);
        AudioBookProgressEntity progress = audioBookItem.progress;
        // The completion rate is cast to int, dropping any fraction (57.9 becomes 57); a null
        // progress entity shows 0.
        bookItemBinding.libraryProgress.bind(unifiedLibraryBookItem, progress != null ? (int) progress.completionRate : 0, 4, false);
        ((GlideRequests) Glide.with(libraryItemViewHolder.itemView)).v(cover).U().S(RequestOptions.bitmapTransform(new CornerRoundingTransformation(libraryItemViewHolder.itemView.getContext(), EventLogger.dpToPx(libraryItemViewHolder.itemView, "itemView.context", 2.0f)))).J(bookItemBinding.coverImage);
    }
}
