/*
 * Shows a reader's bookmarks in a RecyclerView, one cell per bookmark. Each bind first checks that
 * the bookmark's chapter and offset exist in the book's chapters. It then builds a styled text
 * with the chapter title, the page number found from the activity's paginated pages, a preview of
 * up to 200 characters from the bookmarked point, and the date. Clicks go to the listener handed
 * to each BookmarkViewHolder, along with the chapters and the activity.
 */
package app.reader.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.databinding.ReaderBookMarkCellBinding;

import holders.BookmarkViewHolder;

import app.reader.layout.ReaderResource;

import app.gesture.RegexPatterns;

import app.reader.Chapter;

import spannable.SpannableBuilder;

import app.tasks.CharClass;

import text.StringUtils;

import util.BindingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    public final ReaderActivity activity;
    public final List bookmarks;
    public final ArrayList chapterNumbers = new ArrayList();
    public final ReaderResource chapters;
    public final BookmarkClickListener onBookMarkClicked;

    public BookmarkAdapter(BookmarkClickListener onBookmarkClicked, List bookMarkList, ReaderResource resource, ReaderActivity readerActivity) {
        this.onBookMarkClicked = onBookmarkClicked;
        this.bookmarks = bookMarkList;
        this.chapters = resource;
        this.activity = readerActivity;
        // Collects each chapter's title, in chapter order.
        Iterator it = resource.chapters.iterator();
        while (it.hasNext()) {
            this.chapterNumbers.add(((Chapter) it.next()).chapterTitle);
        }
    }

    @Override
    public final int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = BindingUtils.inflate(viewGroup, R.layout.reader_book_mark_cell, viewGroup, false, "from(viewGroup.context)\n…k_cell, viewGroup, false)");
        // The holder receives the listener, chapters and activity, and the bind below reads its
        // chapters and activity back from the holder.
        return new BookmarkViewHolder(inflate, this.onBookMarkClicked, this.chapters, this.activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String pageNumber;
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        List bookmarkList = this.bookmarks;
        bookmarkViewHolder.bookmark = (PageBookMark) bookmarkList.get(position);
        PageBookMark pageBookMark = bookmarkViewHolder.bookmark;
        PageBookMark holderBookmark = bookmarkViewHolder.bookmark;
        int chapterNumber = holderBookmark.chapterNumber;
        ReaderResource readerResource = bookmarkViewHolder.resource;
        // A bookmark is shown only if its chapter exists and its absolute index lies in
        // [startOffset, endOffset) of that chapter. This check covers the chapter and the upper
        // end, and the check below covers the lower end; failing either clears the cell.
        if (chapterNumber >= readerResource.chapters.size() || pageBookMark.index >= ((Chapter) readerResource.chapters.get(holderBookmark.chapterNumber)).endOffset) {
            bookmarkViewHolder.clear();
            return;
        }
        Chapter chapter = (Chapter) readerResource.chapters.get(pageBookMark.chapterNumber);
        int bookmarkIndex = pageBookMark.index;
        if (chapter.startOffset > bookmarkIndex) {
            bookmarkViewHolder.clear();
            return;
        }
        // Converts the absolute index to a position inside the chapter text. Example: startOffset
        // 1000, index 1150 and a text of length 300 give pageStart 150 and endIndex 350, which is
        // clamped to 300, so the preview has 150 characters.
        int pageStart = bookmarkIndex - chapter.startOffset;
        // Preview shows at most 200 characters from the bookmarked position
        int endIndex = pageStart + 200;
        if (endIndex > chapter.text.length()) {
            endIndex = chapter.text.length();
        }
        ReaderBookMarkCellBinding bookmarkItemBaseBinding2 = bookmarkViewHolder.binding;
        // Visibility is set on every bind because a recycled holder may keep the state of an
        // earlier bind.
        bookmarkItemBaseBinding2.blockLayout.setVisibility(View.GONE);
        bookmarkItemBaseBinding2.blockContainer.setVisibility(View.VISIBLE);
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.appendStyled("فصل ", CharClass.colorSpan(-16777216), CharClass.fontSpan());
        spannableBuilder.append("(");
        spannableBuilder.appendStyled(StringUtils.toArabicNumerals(chapter.chapterTitle).toString(), CharClass.colorSpan(-16777216), CharClass.fontSpan());
        spannableBuilder.append(")");
        spannableBuilder.appendStyled(" / ", CharClass.colorSpan(-16777216), CharClass.fontSpan());
        spannableBuilder.appendStyled("صفحة : ", CharClass.colorSpan(-16777216), CharClass.fontSpan());
        List pages = bookmarkViewHolder.readerActivity.getPages();
        int offset = pageBookMark.index;
        // -1000 marks a position past the last page
        if (offset != -1000) {
            int size = pages.size();
            int pageIndex = 0;
            while (true) {
                if (pageIndex < size) {
                    BookPage bookPage = (BookPage) pages.get(pageIndex);
                    // Searches the pages in order for the one whose half-open range
                    // [absoluteStart, absoluteEnd) contains the offset; the number shown is
                    // 1-based.
                    if (offset >= bookPage.absoluteStart && offset < bookPage.absoluteEnd) {
                        pageNumber = String.valueOf(pageIndex + 1);
                        break;
                    }
                    pageIndex++;
                } else {
                    // When no page contains the offset, this yields "-1" if pages exist and "0" if
                    // the list is empty.
                    pageNumber = String.valueOf((!pages.isEmpty() ? -2 : -1) + 1);
                    break;
                }
            }
        } else {
            // The past-the-end marker is shown as one more than the page count.
            pageNumber = String.valueOf(pages.size() + 1);
        }
        spannableBuilder.appendStyled(pageNumber, CharClass.colorSpan(-16777216), CharClass.fontSpan());
        spannableBuilder.appendStyled("\n\n", CharClass.colorSpan(-16777216));
        CharSequence subSequence = chapter.text.subSequence(pageStart, endIndex);
        Pattern pattern = RegexPatterns.objectReplacement;
        String replacement = "";
        // Every match of RegexPatterns.objectReplacement is removed from the preview before it is
        // appended without styling.
        String replaceAll = pattern.matcher(subSequence).replaceAll(replacement);
        spannableBuilder.append(replaceAll);
        spannableBuilder.append(" ...");
        spannableBuilder.append("\n\n");
        spannableBuilder.append("تاريخ : ");
        // timeStamp must be a decimal string of epoch milliseconds; anything else makes parseLong
        // throw NumberFormatException.
        long timeMillis = Long.parseLong(pageBookMark.timeStamp);
        // Formats the date with an Arabic locale as the full weekday name, the day, the short
        // month name and the four-digit year.
        String format = new SimpleDateFormat("EEEE  d MMM yyyy", new Locale("ar")).format(new Date(timeMillis));
        spannableBuilder.append(format);
        bookmarkItemBaseBinding2.chapterName.setText(spannableBuilder);
    }
}
