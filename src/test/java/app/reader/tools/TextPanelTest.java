package app.reader.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.gesture.FontCache;
import app.network.Person;
import app.network.StandInSession;
import app.reader.databinding.ReaderTextAttributesBinding;
import app.reader.fragment.TextPropertiesFragment;
import app.reader.layout.ReaderResource;
import app.reader.settings2.ArabicFont;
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
 * The reader's text panel on an open, shown book: opened with the top bar's text button (the bars shown by a tap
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
    private ArabicFont font;

    @Before
    public void setUp() {
        fontAdd = ReaderResource.settings.fontAdd;
        theme = ReaderResource.settings.readerTheme;
        font = ReaderResource.settings.fontFamily;
    }

    @After
    public void end() throws InterruptedException {
        ReaderResource.settings.fontAdd = fontAdd;
        ReaderResource.settings.readerTheme = theme;
        ReaderResource.settings.fontFamily = font;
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
        int size = textSize(ReaderToolsTest.pageInWindow(reader, TEXT));
        ReaderTextAttributesBinding panel = openPanel(reader).bi;
        Person.tap(panel.readerTextAttributesFontEnlargeBtn);
        // Laid out again at the larger size: less text on the first page, the page's text drawn bigger.
        ReaderToolsTest.until(() -> reader.getPages().get(0).absoluteEnd < firstEnd);
        assertTrue(textSize(ReaderToolsTest.pageInWindow(reader, TEXT)) > size);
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

    /** The size the page's text is drawn at (the reader's size span over it). */
    private static int textSize(JustifiedTextView page) {
        AbsoluteSizeSpan[] sizes = ((Spanned) page.getText()).getSpans(0, 1, AbsoluteSizeSpan.class);
        return sizes[sizes.length - 1].getSize();
    }

    /**
     * A font row tapped on the last page of a book of three short chapters: the reader, opened anew, shows that page
     * again in the chosen font.
     */
    @Test
    public void fontRowReloadsTheBookAtThePageInThatFont() throws Exception {
        ReaderActivity reader = reader("797", TEXT, TEXT, TEXT);
        for (int i = 0; i < 2 && reader.getCurrentPageIndex() < 2; i++) ReaderToolsTest.turnPage(reader, true);
        ReaderToolsTest.pageInWindow(reader, "الفصل 3");
        android.view.ViewGroup fonts = openPanel(reader).bi.fontRecycler;
        ReaderToolsTest.until(() -> fonts.getChildCount() > 1);
        for (int i = 0; i < fonts.getChildCount(); i++) {
            if (Person.texts(fonts.getChildAt(i)).contains(ArabicFont.amiri.arabicName)) Person.tap(((android.view.ViewGroup) fonts.getChildAt(i)).getChildAt(0));
        }
        // The reader opened anew on the same page, 3 of 3, drawn in Amiri.
        ReaderActivity[] reloaded = new ReaderActivity[1];
        ReaderToolsTest.until(() -> (reloaded[0] = shownReader()) != null && reloaded[0] != reader && reloaded[0].getPages().size() == 3);
        JustifiedTextView page = ReaderToolsTest.pageInWindow(reloaded[0], "الفصل 3");
        assertEquals(FontCache.getInstance().getTypeface(0, reader, ArabicFont.amiri),
                ((Spanned) page.getText()).getSpans(0, 1, spans.TypefaceSpan.class)[0].typeface);
        ReaderToolsTest.showBars(reloaded[0]);
        assertEquals("3 / 3", Person.read(reloaded[0].binding.contentBinding.bottomPageInfo));
    }

    /** The reader on show (resumed), as the system keeps it. */
    private static ReaderActivity shownReader() {
        for (android.app.Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (shown instanceof ReaderActivity) return (ReaderActivity) shown;
        }
        return null;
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
