package app.reader.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.Person;
import app.network.StandInSession;
import app.reader.databinding.ReaderTextAttributesBinding;
import app.reader.fragment.TextPropertiesFragment;
import app.reader.layout.ReaderResource;
import app.reader.settings2.ReaderTheme;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.JustifiedTextView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import reader.ReaderLaunch;

/**
 * J21, the reader's text panel on an open, shown book: opened with the top bar's text button (the bars shown by a tap
 * on the page), its size buttons lay the book out again, its swatches set the theme, the back key or the button closes
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPanelTest {
    private static final String TEXT = "كان يا ما كان في قديم الزمان كتاب في المكتبة.";

    @Rule
    public final StandInSession session = new StandInSession();

    private int fontAdd;
    private ReaderTheme theme;

    @Before
    public void setUp() {
        fontAdd = ReaderResource.settings.fontAdd;
        theme = ReaderResource.settings.readerTheme;
    }

    @After
    public void end() throws InterruptedException {
        ReaderResource.settings.fontAdd = fontAdd;
        ReaderResource.settings.readerTheme = theme;
        ReaderLaunch.drain();
    }

    /** The book opened and shown, and its text panel opened with the top bar's text button. */
    private static TextPropertiesFragment openPanel(ReaderActivity reader) throws InterruptedException {
        ReaderToolsTest.showBars(reader);
        Person.tap(reader.binding.contentBinding.textButton);
        ReaderToolsTest.until(() -> reader.getSupportFragmentManager().findFragmentById(R.id.reader_view_text_attributes_frame) instanceof TextPropertiesFragment);
        TextPropertiesFragment panel = (TextPropertiesFragment) reader.getSupportFragmentManager().findFragmentById(R.id.reader_view_text_attributes_frame);
        ReaderToolsTest.until(() -> panel.bi != null && panel.readerActivity != null);
        return panel;
    }

    /**
     * The book opened and shown, once its page on screen takes taps (a page justified in the background meanwhile
     * ignores them: on a busy machine the tap that shows the bars was lost).
     */
    private static ReaderActivity reader(String editionId, String... chapters) throws Exception {
        java.util.List<String> entries = new java.util.ArrayList<>();
        for (int c = 1; c <= chapters.length; c++) {
            entries.addAll(java.util.List.of("Text/chapter-" + c + ".txt", "الفصل " + c + "\n" + chapters[c - 1], "Text/chapter-" + c + ".txt.spans", "[]"));
        }
        entries.addAll(java.util.List.of("Index/info.json", "{\"isSample\": false}", "Index/toc.json", "[{\"title\": \"الفصل الأول\", \"start\": 0}]"));
        ReaderActivity reader = ReaderToolsTest.open(ReaderLaunch.bookFile(editionId, entries.toArray(new String[0])), "77", editionId, false, true);
        android.view.ViewGroup pages = reader.binding.contentBinding.pageRecycler;
        ReaderToolsTest.until(() -> pages.getChildCount() > 0 && pages.getChildAt(0) instanceof JustifiedTextView
                && ((JustifiedTextView) pages.getChildAt(0)).selectionController != null);
        return reader;
    }

    /**
     * The panel's enlarge button, on the last page of a book of three chapters, lays the book out again at the larger size
     * and shows the page that holds that page's start; a background swatch sets the theme (black: the page's text light);
     * back closes the panel, its button opens it again and, above the open panel, closes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size (the legacy shadow's paint copy drops the size)
    public void largerFontPaginatesTheBookAgain() throws Exception {
        String chapter = String.join(" ", Collections.nCopies(40, TEXT));
        ReaderActivity reader = reader("785", chapter, chapter, chapter);
        int last = reader.getPages().size() - 1, firstEnd = reader.getPages().get(0).absoluteEnd;
        // On the last page (swiped to), whose start stays on screen at the larger size.
        for (int i = 0; i < last && reader.getCurrentPageIndex() < last; i++) ReaderToolsTest.turnPage(reader, true);
        int start = reader.getPages().get(last).absoluteStart;
        ReaderTextAttributesBinding panel = openPanel(reader).bi;
        Person.tap(panel.readerTextAttributesFontEnlargeBtn);
        // Laid out again at the larger size: less text on the first page.
        ReaderToolsTest.until(() -> reader.getPages().get(0).absoluteEnd < firstEnd);
        assertTrue(ReaderLaunch.shownText(reader).contains(TEXT));
        com.bellador.reader.model.db.BookPage shown = reader.getPages().get(reader.getCurrentPageIndex());
        assertTrue(shown.absoluteStart <= start && start < shown.absoluteEnd);
        // A background swatch: the black one becomes the reader's theme, the page's background, and the swatch marked.
        assertFalse(Person.sees(swatch(panel, ReaderTheme.BLACK).selectContainer));
        Person.tap(swatch(panel, ReaderTheme.BLACK).selectIcon);
        assertEquals(ReaderTheme.BLACK, ReaderResource.settings.readerTheme);
        assertEquals(reader.getColor(ReaderTheme.BLACK.getBackgroundColor()),
                ((android.graphics.drawable.ColorDrawable) reader.binding.contentBinding.contentBackground.getBackground()).getColor());
        assertTrue(Person.sees(swatch(panel, ReaderTheme.BLACK).selectContainer));
        // The page's text in the black theme's light text colour.
        assertEquals(reader.getColor(ReaderTheme.BLACK.getTextColor()), ReaderToolsTest.pageInWindow(reader, "").getCurrentTextColor());

        reader.getOnBackPressedDispatcher().onBackPressed();
        ReaderToolsTest.until(() -> reader.getSupportFragmentManager().findFragmentById(R.id.reader_view_text_attributes_frame) == null);
        assertFalse(Person.sees(panel.readerTextAttributesFontEnlargeBtn));
        panel = openPanel(reader).bi;
        assertTrue(Person.sees(panel.readerTextAttributesFontEnlargeBtn));
        // The top bar stays above the open panel: its text button closes the panel too.
        Person.tap(reader.binding.contentBinding.textButton);
        ReaderToolsTest.until(() -> reader.getSupportFragmentManager().findFragmentById(R.id.reader_view_text_attributes_frame) == null);
        assertFalse(Person.sees(panel.readerTextAttributesFontEnlargeBtn));
    }

    /** The panel's background swatch of the theme, as its list shows it. */
    private static app.reader.databinding.SelectViewItemBase swatch(ReaderTextAttributesBinding panel, ReaderTheme theme) {
        return ((holders.ReaderThemeViewHolder) panel.spacingRecycler.findViewHolderForAdapterPosition(theme.ordinal())).binding;
    }

    /** At the largest size the enlarge button is off: a finger on it does nothing. */
    @Test
    public void fontAtItsLargestSizeStays() throws Exception {
        ReaderActivity reader = reader("796", TEXT);
        ReaderResource.settings.fontAdd = 22; // the member's stored size, the largest (TextPropertiesFragment.maxFontSize)
        TextPropertiesFragment panel = openPanel(reader);
        assertFalse(panel.bi.readerTextAttributesFontEnlargeBtn.isEnabled());
    }
}
