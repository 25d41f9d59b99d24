package highlights;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;

import app.reader.Chapter;
import app.reader.adapter.HighlightClickListener;
import app.reader.databinding.HighlightItemBaseBinding;
import app.reader.layout.ReaderResource;

/** A highlight row of the highlights list: ReaderAdapter binds it, and its binding hands taps on it here. */
public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public final HighlightClickListener host;
    public final ReaderResource readerResource;
    public final ReaderActivity activity;
    public final HighlightItemBaseBinding binding;
    public Highlight highlight;

    public HighlightViewHolder(View itemView, HighlightClickListener host, ReaderResource readerResource, ReaderActivity activity) {
        super(itemView);
        this.host = host;
        this.readerResource = readerResource;
        this.activity = activity;
        this.binding = (HighlightItemBaseBinding) DataBindingUtil.bind(itemView);
        this.binding.presenter = this;
        this.binding.invalidateAll();
    }

    /**
     * True when the highlight cannot be shown in the loaded text: the book is only a sample, or its
     * chapter (version) or its range no longer exists in this edition. The row then shows a notice.
     */
    public boolean isExpanded() {
        if (!readerResource.loaded || readerResource.chapters == null) return true;
        if (highlight.version < 0 || highlight.version >= readerResource.chapters.size()) return true;
        Chapter chapter = (Chapter) readerResource.chapters.get(highlight.version);
        return chapter.styledTitle == null || highlight.startingIndex > highlight.endingIndex
                || highlight.endingIndex > chapter.styledTitle.length();
    }

    /** Index in the reader's pages of the page of the highlight's chapter that holds its start, or -1. */
    public int pageIndex() {
        ArrayList pages = activity.getPages();
        for (int i = 0; i < pages.size(); i++) {
            BookPage page = (BookPage) pages.get(i);
            if (page.chapterNumber == highlight.version && highlight.startingIndex >= page.startIndex
                    && highlight.startingIndex < page.endIndex) {
                return i;
            }
        }
        return -1;
    }

    /** The row's actions: shares the highlighted excerpt and its note. */
    public void showActions() {
        if (highlight == null || isExpanded()) return;
        Chapter chapter = (Chapter) readerResource.chapters.get(highlight.version);
        String text = chapter.styledTitle.subSequence(highlight.startingIndex, highlight.endingIndex).toString();
        if (highlight.note.length() > 0) text = text + "\n\n" + highlight.note;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        itemView.getContext().startActivity(Intent.createChooser(intent, null));
    }
}
