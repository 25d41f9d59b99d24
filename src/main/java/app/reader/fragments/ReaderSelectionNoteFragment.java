/*
 * Lets the user edit a note on a selected span of a book chapter and pick its highlight color,
 * saving both through ThemeColors whenever a color is chosen. onAttach takes the ReaderViewModel
 * from the hosting ReaderActivity, onCreate rebuilds the page range and selection from the
 * fragment arguments, and initViews binds the layout, fills the text box with the stored note and
 * shows a horizontal list of colors. The accessors and saveSelectionNote throw if a field they
 * need was never set, so saving works only after all three steps have run.
 */
package app.reader.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.e_2;

import app.reader.adapter.HighlightColorAdapter;
import app.reader.databinding.NoteFragmentBinding;
import app.reader.databinding.SearchBarBaseBinding;
import app.reader.layout.ReaderResource;
import listener.HighlightColorListener;
import app.reader.notes.ThemeColors;
import app.reader.selection.SelectionInfo;
import app.reader.settings2.HighlightColor;
import app.reader.ui.BaseReaderFragment;

import kotlin.jvm.internal.Intrinsics;

import reader.ReaderViewModel;

public final class ReaderSelectionNoteFragment extends BaseReaderFragment implements HighlightColorListener
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Index of the chosen highlight color: 0 when the arguments carry none, then replaced by the
     * id of each color the user picks.
     */
    public int colorIndex;
    /**
     * Set only in initViews; getBinding throws until then.
     */
    public SearchBarBaseBinding binding60;
    public BookPage page;
    public SelectionInfo selectionInfo;
    public String noteText;
    public ReaderViewModel viewModel;



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, page, selectionInfo and noteText stay null, and initViews then throws
        // for the missing note.
        if (getArguments() != null) {
            int chapterStart = requireArguments().getInt("chapterStartArg");
            int chapterEnd = requireArguments().getInt("chapterEndArg");
            int chapterIndex = requireArguments().getInt("chapterIndexArg");
            int spanStartIndex = requireArguments().getInt("spanStartIndexArg");
            int spanEndIndex = requireArguments().getInt("spanEndIndexArg");
            BookPage page = new BookPage();
            this.page = page;
            // The page's range and chapter under the names a saved highlight reads.
            page.startIndex = chapterStart;
            page.endIndex = chapterEnd;
            page.version = chapterIndex;
            SelectionInfo selectionInfo = new SelectionInfo();

            this.selectionInfo = selectionInfo;

            // Span bounds within the chapter, kept exactly as given; nothing here checks that
            // start is not after end.
            this.selectionInfo.start = spanStartIndex;
            this.selectionInfo.end = spanEndIndex;

            this.colorIndex = requireArguments().getInt("colorArg", 0);
            // A missing note becomes the empty string, so noteText is non-null whenever arguments
            // exist.
            String string = requireArguments().getString("noteArg", "");
            Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(noteArg, \"\")");
            this.noteText = string;
        }
    }

    @Override
    public void initViews() {
        // The base class's binding is stored in binding60 so getBinding can return it already
        // typed.
        SearchBarBaseBinding binding = (SearchBarBaseBinding) this.binding;

        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding60 = binding;

        NoteFragmentBinding noteFragmentBinding = (NoteFragmentBinding) getBinding();

        // The presenter is set first. Then the lowest dirty bit is raised while holding the
        // binding's lock, and the rebind request makes the layout re-read its variables with this
        // fragment as presenter.
        noteFragmentBinding.presenter = this;
        synchronized (noteFragmentBinding) {

            noteFragmentBinding.dirtyFlags |= 0x1L;

        }
        noteFragmentBinding.notifyChange();
        noteFragmentBinding.requestRebind();


        TextView textView = getBinding().inputText;
        String str = this.noteText;
        if (str != null) {
            textView.setText(str);
            // Focus goes to the note box so typing can start at once.
            getBinding().inputText.requestFocus();
            SearchBarBaseBinding listBinding = getBinding();
            // DEFAULT_VALUE is 0, which LinearLayoutManager reads as horizontal orientation; the
            // false argument means the layout is not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), DEFAULT_VALUE, false);

            listBinding.resultsList.setLayoutManager(linearLayoutManager);

            SearchBarBaseBinding binding2 = getBinding();
            // The adapter gets this fragment as its color listener and the current colorIndex as
            // its starting color.
            HighlightColorAdapter highlightColorAdapter = new HighlightColorAdapter(this, this.colorIndex);

            binding2.resultsList.setAdapter(highlightColorAdapter);

            // While the static searching flag is set, the box gets a stroked background and black
            // text; otherwise the layout's own styling stays.
            if (ReaderResource.searching) {
                getBinding().container.setBackgroundResource(R.drawable.stroked_rectangle);
                getBinding().inputText.setTextColor(Color.BLACK);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("note");
            throw null;
        }
    }

    @Override
    public void onColorSelected(HighlightColor highlightColor) {
        // Picking a color saves at once, together with whatever text is in the box at that moment.
        this.colorIndex = highlightColor.id;
        saveSelectionNote();
    }

    /**
     * Reads the note text from the live view, so it must run while the view exists. A missing page
     * is reported before a missing selectionInfo or vm, because getPage runs first.
     */
    public void saveSelectionNote() {
        BookPage bookPage = getPage();
        SelectionInfo selectionInfo = this.selectionInfo;
        if (selectionInfo != null) {
            ReaderViewModel readerViewModel = this.viewModel;
            if (readerViewModel != null) {
                ThemeColors.saveNote(bookPage, selectionInfo, readerViewModel, this.colorIndex, getBinding().inputText.getText().toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectionInfo");
        throw null;
    }

    public BookPage getPage() {
        BookPage bookPage = this.page;
        if (bookPage != null) {
            return bookPage;
        }
        Intrinsics.throwUninitializedPropertyAccessException("page");
        throw null;
    }

    public SearchBarBaseBinding getBinding() {

        SearchBarBaseBinding searchBarBaseBinding = this.binding60;

        if (searchBarBaseBinding != null) {
            return searchBarBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reader_selection_note_fragment;
    }

    @Override
    public int getViewModelId() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // The cast means this fragment can only attach to a ReaderActivity; any other host throws
        // ClassCastException.
        ReaderViewModel viewModel = ((ReaderActivity) context).getViewModel();

        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    @Override
    public void onDestroyView() {
        e_2.W(this);
        super.onDestroyView();
    }
}
