package holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.adapter.BookmarkClickListener;
import app.reader.databinding.ReaderBookMarkCellBinding;
import app.reader.layout.ReaderResource;

/** A bookmark row: BookmarkAdapter binds its text, and its binding hands a tap on it to host. */
public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkClickListener host;
    public final ReaderResource resource;
    public final ReaderActivity readerActivity;
    public final ReaderBookMarkCellBinding binding;
    public PageBookMark bookmark;

    public BookmarkViewHolder(View itemView, BookmarkClickListener host, ReaderResource resource, ReaderActivity readerActivity) {
        super(itemView);
        this.host = host;
        this.resource = resource;
        this.readerActivity = readerActivity;
        this.binding = (ReaderBookMarkCellBinding) DataBindingUtil.bind(itemView);
        this.binding.presenter = this;
        this.binding.invalidateAll();
    }

    /**
     * A bookmark outside the book's chapters (past a sample's end): the row shows the sample's block, whose button
     * subscribes, in its place; a row that showed a bookmark before (BookmarkAdapter hides the block there) too.
     */
    public void clear() {
        binding.chapterName.setText("");
        binding.blockContainer.setVisibility(View.GONE);
        binding.blockLayout.setVisibility(View.VISIBLE);
    }
}
