/*
 * Backs three unrelated RecyclerView lists with one adapter: player settings rows, saved
 * highlights, or search results. The constructor picks `mode`, and every override switches on it.
 * The four `Object` fields hold different things in each mode, so each branch casts them back to
 * what its constructor stored. Both reader modes turn a chapter-relative character offset into a
 * page index by scanning the activity's page list. In the highlight and search modes, binding
 * reads live state from the activity, such as its pages and chapters.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.g_2;

import app.reader.Chapter;
import app.reader.adapter.HighlightClickListener;
import app.reader.adapter.SearchClickListener;
import app.reader.databinding.HighlightItemBaseBinding;
import app.reader.databinding.SearchResultItemBaseBinding;
import app.reader.layout.ReaderResource;
import app.reader.model.SelectionState;
import app.reader.settings2.HighlightColor;
import app.gesture.RegexPatterns;
import app.tasks.CharClass;
import app.text.ImageBuildTask;
import app.ui.reader.SearchResultViewHolder;
import inflation.BindingUtils;
import androidx.media3.common.Player;
import androidx.core.graphics.drawable.DrawableCompat;
import highlights.HighlightViewHolder;
import normalizer.ArabicNormalizer;
import spannable.SpanHolder;
import spannable.SpannableBuilder;
import kotlin.text.StringsKt;
import app.reader.notes.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReaderAdapter extends RecyclerView.Adapter {
    // 0: player settings list, 1: highlights list, 2: search results list
    public final int mode;
    /**
     * Holds the PlayerControlView in mode 0, the highlight List in mode 1, and the search words in
     * mode 2; `getItemCount` reads the list size from here in mode 1.
     */
    public final Object host;
    /**
     * Holds the title array in mode 0, the ReaderActivity in mode 1, and the result ArrayList in
     * mode 2.
     */
    public final Object data;
    /**
     * Holds the subtitle array in mode 0, the HighlightClickListener in mode 1, and the
     * ReaderActivity in mode 2.
     */
    public final Object extra;
    /**
     * Holds the icon array in mode 0, the ReaderResource in mode 1, and the SearchClickListener in
     * mode 2.
     */
    public final Object listener;

    /**
     * Settings mode. `icons` must be at least as long as `titles`, because binding indexes both
     * with the same position.
     */
    public ReaderAdapter(PlayerControlView hostView, String[] titles, Drawable[] icons) {
        super();
        this.mode = 0;
        this.host = hostView;
        this.data = titles;
        // Starts with every subtitle null, so subtitle views stay hidden until `setSubtitle` fills
        // a slot.
        this.extra = new String[titles.length];
        this.listener = icons;
    }

    /**
     * Valid only in mode 0, where `extra` is the subtitle array. It does not refresh any row, so
     * the caller must notify the adapter before the new text shows.
     */
    public final void setSubtitle(int position, String text) {
        ((String[]) this.extra)[position] = text;
    }

    /**
     * A row is visible when it is past position 1, or when the player allows the commands that row
     * needs. Position 0 needs command 13, and position 1 needs both 30 and 29. With no player
     * attached, every row is hidden.
     */
    public final boolean isItemVisible(int position) {
        PlayerControlView phc = (PlayerControlView) this.host;
        Player player = phc.getPlayer();
        if (player == null) return false;

        boolean visible = false;
        switch (position) {
            case 0:
                visible = ((PlayerControlView) this.host).getPlayer().isCommandAvailable(13);
                break;
            case 1:
                visible = ((PlayerControlView) this.host).getPlayer().isCommandAvailable(30) &&
                        ((PlayerControlView) this.host).getPlayer().isCommandAvailable(29);
                break;
            default:
                return true;
        }
        return visible;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((String[]) this.data).length;
            case 1:
                return ((List) this.host).size();
            default:
                return ((ArrayList) this.data).size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                // Settings rows use their position as a stable id. The other modes fall back to
                // the base RecyclerView behaviour.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                SettingViewHolder itemHolder = (SettingViewHolder) holder;
                // Hidden rows stay in the list but get zero-size layout params. This keeps
                // positions lined up with the title, subtitle and icon arrays.
                if (isItemVisible(position)) {
                    itemHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                } else {
                    itemHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                itemHolder.titleText.setText(((String[]) this.data)[position]);
                CharSequence subtitle = ((String[]) this.extra)[position];
                if (subtitle == null) {
                    itemHolder.subtitleText.setVisibility(View.GONE);
                } else {
                    itemHolder.subtitleText.setVisibility(View.VISIBLE);
                    itemHolder.subtitleText.setText(subtitle);
                }
                Drawable icon = ((Drawable[]) this.listener)[position];
                if (icon == null) {
                    itemHolder.iconView.setVisibility(View.GONE);
                } else {
                    itemHolder.iconView.setVisibility(View.VISIBLE);
                    itemHolder.iconView.setImageDrawable(icon);
                }
                break;
            }
            case 1: {
                HighlightViewHolder highlightViewHolder = (HighlightViewHolder) holder;
                Highlight highlightModel = (Highlight) ((List) this.host).get(position);
                highlightViewHolder.highlight = highlightModel;

                ReaderResource readerResource = highlightViewHolder.readerResource;
                View view = highlightViewHolder.itemView;
                HighlightItemBaseBinding highlightItemBaseBinding = highlightViewHolder.binding;

                // An expanded holder shows only the notice container. Otherwise it shows the
                // normal highlight row with its excerpt and page header.
                if (highlightViewHolder.isExpanded()) {
                    highlightItemBaseBinding.itemLayout.setVisibility(View.GONE);
                    View container = highlightItemBaseBinding.container;
                    container.setVisibility(View.VISIBLE);

                    HighlightColor highlightColor = ThemeColors.getHighlightColor(highlightModel.colorMode);

                    Context context = view.getContext();

                    container.setBackgroundColor(ContextCompat.getColor(context, highlightColor.highlightColor));

                    SpannableBuilder spannableBuilder = new SpannableBuilder();

                    // The two notices differ. When the resource is loaded, the note layout is
                    // hidden. When it is not, the note layout shows `readerResource.language`.
                    if (readerResource.loaded) {
                        spannableBuilder.appendText("عذراً على المقاطعة!\nقام الناشر بإجراء بعض التعديلات على هذا الإصدار. لم يعد هذا الجزء من النص متاحاً، ولكننا سنحافظ على ملاحظتك كما هي.");
                        highlightItemBaseBinding.noteLayout.setVisibility(View.GONE);
                    } else {
                        spannableBuilder.appendText("عذراً على المقاطعة!\nهذه الملاحظه خارج العينه تستطيع رؤيتها عن طريق الأشتراك وتحميل الكتاب كامل");
                        highlightItemBaseBinding.noteLayout.setVisibility(View.VISIBLE);
                        highlightItemBaseBinding.noteText.setText(readerResource.language);
                    }
                    String note = highlightModel.note;
                    // `note` must be non-null here, or `length()` throws. An empty note adds
                    // nothing after the notice.
                    if (note.length() > 0) {
                        spannableBuilder.appendText("\n\n");
                        Drawable drawable = ContextCompat.getDrawable(view.getContext(),
                                R.drawable.action_copy_text);
                        DrawableCompat.setTint(drawable, view.getResources().getColor(R.color.subtitle));
                        Context widthContext = view.getContext();
                        // Both icon sides come from the same `g_2.t(25f, …)` call, so the icon is
                        // square.
                        int iconWidth = g_2.t(25f, widthContext);
                        Context heightContext = view.getContext();
                        drawable.setBounds(0, 0, iconWidth, g_2.t(25f, heightContext));
                        // The object-replacement character carries the image span, so the tinted
                        // icon draws in place of that single character.
                        spannableBuilder.appendSpanned("￼", new SpanHolder(new ImageBuildTask(drawable, 4)));
                        spannableBuilder.appendText(" ");
                        // The note sits between two quote marks, and the note and both marks share
                        // one span color.
                        spannableBuilder.appendSpanned("❞", CharClass.colorSpan(view.getResources().getColor(R.color.subtitle)));
                        spannableBuilder.appendText(" ");
                        spannableBuilder.appendSpanned(note, CharClass.colorSpan(view.getResources().getColor(R.color.subtitle)));
                        spannableBuilder.appendText(" ");
                        spannableBuilder.appendSpanned("❝", CharClass.colorSpan(view.getResources().getColor(R.color.subtitle)));
                    }
                    highlightItemBaseBinding.noteText.setTypeface(Typeface.createFromAsset(view.getResources().getAssets(),
                            view.getResources().getString(R.string.default_bold_font)));
                    Typeface boldTypeface = Typeface.createFromAsset(view.getResources().getAssets(),
                            view.getResources().getString(R.string.default_bold_font));

                    highlightItemBaseBinding.titleText.setTypeface(boldTypeface);
                    highlightItemBaseBinding.titleText.setText(spannableBuilder);
                } else {
                    highlightItemBaseBinding.itemLayout.setVisibility(View.VISIBLE);
                    highlightItemBaseBinding.container.setVisibility(View.GONE);

                    String note = highlightModel.note;
                    if (note.length() == 0) {
                        highlightItemBaseBinding.chapterText.setVisibility(View.GONE);
                        highlightItemBaseBinding.iconView.setVisibility(View.GONE);
                    } else {
                        highlightItemBaseBinding.iconView.setVisibility(View.VISIBLE);
                        highlightItemBaseBinding.chapterText.setText(note);
                        highlightItemBaseBinding.chapterText.setVisibility(View.VISIBLE);
                    }

                    // `highlightModel.version` is used as the index into `chapters`. The excerpt
                    // is then cut from that chapter's `styledTitle` using the highlight's start
                    // and end offsets, which must lie within it.
                    Chapter chapter = (Chapter) readerResource.chapters.get(highlightModel.version);
                    CharSequence chapterText = chapter.styledTitle.subSequence(
                            highlightModel.startingIndex, highlightModel.endingIndex);
                    Pattern pattern = RegexPatterns.objectReplacement;
                    String replacement = "";
                    // Removes every match of `RegexPatterns.objectReplacement` from the excerpt
                    // before it is shown.
                    String replacedText = pattern.matcher(chapterText).replaceAll(replacement);

                    StringBuilder header = new StringBuilder();
                    header.append("فصل (");
                    header.append(StringsKt.trim(chapter.chapterTitle).toString());
                    header.append(") / صفحة : ");

                    // page index computation
                    int pageIndexTotal = chapter.startOffset + highlightModel.startingIndex;
                    ArrayList pages = highlightViewHolder.activity.getPages();

                    int index;
                    // This is a linear scan for the page whose half-open range `[absoluteStart,
                    // absoluteEnd)` holds the offset. For pages [0,500) and [500,1000), offset 620
                    // gives index 1, so the header shows 2. If no page matches, the result is -1
                    // when the list is empty and -2 otherwise. The value -1000 skips the scan and
                    // uses the page count.
                    if (pageIndexTotal != -1000) {
                        int size = pages.size();
                        int pageCursor = 0;
                        while (true) {
                            if (pageCursor >= size) {
                                index = -1;
                                if (!pages.isEmpty()) index = -2;
                                break;
                            }
                            BookPage page = (BookPage) pages.get(pageCursor);
                            int pageStart = page.absoluteStart;
                            int pageEnd = page.absoluteEnd;
                            if (pageIndexTotal >= pageStart && pageIndexTotal < pageEnd) {
                                index = pageCursor;
                                break;
                            }
                            pageCursor++;
                        }
                    } else {
                        index = pages.size();
                    }

                    // The page shown is one-based: `index` 0 displays as 1.
                    header.append(String.valueOf(index + 1));
                    highlightItemBaseBinding.pageText.setText(header);
                    highlightItemBaseBinding.sentenceText.setText(replacedText);

                    HighlightColor highlightColor = ThemeColors.getHighlightColor(highlightModel.colorMode);

                    Context context = view.getContext();

                    int color = ContextCompat.getColor(context, highlightColor.highlightColor);
                    highlightItemBaseBinding.divider.setBackgroundColor(color);
                }
                break;
            }
            default: {
                SearchResultViewHolder searchViewHolder = (SearchResultViewHolder) holder;
                SelectionState searchResultModel = (SelectionState) ((ArrayList) this.data).get(position);
                ReaderActivity readerActivity = (ReaderActivity) this.extra;
                ArrayList searchWords = (ArrayList) this.host;

                // With no chapters loaded, the holder is left exactly as it was last bound.
                if (!readerActivity.getViewModel().resource.chapters.isEmpty()) {
                    searchViewHolder.item = searchResultModel;

                    // The result's `color` field is used as the chapter index.
                    Chapter chapter = (Chapter) readerActivity.getViewModel().resource.chapters
                            .get(searchResultModel.color);

                    String chapterTitle = chapter.chapterTitle;
                    int pageIndex = chapter.pageIndex;

                    // Determine page index
                    int excerptStart = searchResultModel.startIndex + chapter.startOffset;
                    ArrayList pages = readerActivity.getPages();

                    int pIndex;
                    // Uses the same half-open page scan as the highlight branch. Here -2 means the
                    // pages are loaded but none contains the offset.
                    if (excerptStart != -1000) {
                        int pageCount = pages.size();
                        int pageCursor = 0;
                        while (true) {
                            if (pageCursor >= pageCount) {
                                pIndex = -1;
                                if (!pages.isEmpty()) pIndex = -2;
                                break;
                            }
                            BookPage page = (BookPage) pages.get(pageCursor);
                            int pageStart = page.absoluteStart;
                            int pageEnd = page.absoluteEnd;
                            if (excerptStart >= pageStart && excerptStart < pageEnd) {
                                pIndex = pageCursor;
                                break;
                            }
                            pageCursor++;
                        }
                    } else {
                        pIndex = pages.size();
                    }

                    String headerText = "";
                    // With pages loaded but no match, the header shows only the chapter title. A
                    // valid index adds that page's `pageNumber` and the chapter's `pageIndex`. Any
                    // other index leaves the header empty.
                    if (pIndex == -2) {
                        headerText = readerActivity.getResources()
                                .getString(R.string.searchHeaderwithoutpage, chapterTitle);
                    } else if (pIndex >= 0 && readerActivity.getPages().size() > pIndex) {
                        int pageNumber = readerActivity.getPages().get(pIndex).pageNumber;
                        headerText = readerActivity.getResources()
                                .getString(R.string.searchHeader, chapterTitle, pageNumber, pageIndex);
                    }

                    SearchResultItemBaseBinding binding = searchViewHolder.binding;
                    binding.secondText.setText(headerText);

                    // Parse matched keywords into spans
                    String excerptText = chapter.styledTitle.subSequence(
                            searchResultModel.startIndex, searchResultModel.endIndex).toString();
                    SpannableString excerpt = new SpannableString(excerptText);

                    ArrayList matches = searchResultModel.items;
                    // The match list lives on the result model and is rebuilt on every bind.
                    // Without the clear, rebinding the same row would add duplicate points.
                    matches.clear();

                    Matcher matcher = RegexPatterns.word.matcher(excerptText);
                    // Each word in the excerpt is normalized and checked for each keyword as a
                    // substring. A word is colored and recorded once for every keyword it
                    // contains. For example, with `excerptStart` 1000, a match at 4..9 is stored
                    // as Point(1004, 1009).
                    while (matcher.find()) {
                        for (String keyword : (ArrayList<String>) searchWords) {
                            String normalized = ArabicNormalizer.getInstance().normalize(matcher.group()).toString();
                            if (normalized.indexOf(keyword) != -1) {
                                int start = matcher.start();
                                int end = matcher.end();

                                matches.add(new Point(start + excerptStart, end + excerptStart));
                                int color = ContextCompat.getColor(readerActivity, R.color.reader_colorPrimary);
                                excerpt.setSpan(new ForegroundColorSpan(color), start, end, 33);
                            }
                        }
                    }

                    // When no word matches, the whole excerpt range is stored instead, so the
                    // result always carries at least one point.
                    if (matches.size() == 0) {
                        matches.add(new Point(excerptStart, searchResultModel.endIndex + chapter.startOffset));
                    }

                    binding.firstText.setText(excerpt);
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                PlayerControlView phc = (PlayerControlView) this.host;
                View view = LayoutInflater.from(phc.getContext())
                        .inflate(R.layout.exo_styled_settings_list_item, viewGroup, false);
                // The settings holder gets the control view along with the inflated row.
                return new SettingViewHolder(phc, view);
            }
            case 1: {
                // The highlight holder receives the click listener, the resource and the activity.
                // Binding later reads the resource's chapters and the activity's pages through the
                // holder.
                HighlightClickListener listener = (HighlightClickListener) this.extra;
                ReaderResource resource = (ReaderResource) this.listener;
                ReaderActivity activity = (ReaderActivity) this.data;

                // The final string argument is passed through to `BindingUtils.inflateChecked`
                // together with the inflation arguments.
                return new HighlightViewHolder(BindingUtils.inflateChecked(viewGroup,
                        R.layout.reader_highlights_fragment_cell, viewGroup, false,
                        "from(viewGroup.context)\n…t_cell, viewGroup, false)"), listener, resource, activity);
            }
            default: {
                // Search rows only need the click listener. The activity and search words are read
                // from the adapter at bind time.
                return new SearchResultViewHolder(
                        BindingUtils.inflate(viewGroup, R.layout.reader_search_result_cell, viewGroup, false),
                        (SearchClickListener) this.listener);
            }
        }
    }

    // Highlights constructor
    public ReaderAdapter(ReaderActivity readerActivity, HighlightClickListener onBookMarkClicked,
                         ReaderResource readerResource, List highlights) {
        super();
        this.mode = 1;
        this.data = readerActivity;
        this.extra = onBookMarkClicked;
        this.listener = readerResource;
        this.host = highlights;
    }

    // Search constructor
    public ReaderAdapter(ArrayList searchResultList, ReaderActivity readerActivity,
                         ArrayList searchWords, SearchClickListener searchClickListener) {
        super();
        this.mode = 2;
        this.data = searchResultList;
        this.extra = readerActivity;
        this.host = searchWords;
        this.listener = searchClickListener;
    }
}
