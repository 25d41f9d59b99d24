package app.reader.tools;

import static app.reader.tools.ReaderToolsTest.select;
import static app.reader.tools.ReaderToolsTest.shown;
import static app.reader.tools.ReaderToolsTest.shownReader;
import static app.reader.tools.ReaderToolsTest.tapAction;
import static app.reader.tools.ReaderToolsTest.until;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;
import app.ui.reader.ReaderViewHolder;
import app.reader.fragment.ChooseFromFragment;
import app.reader.fragments.TranslationFragment;
import app.reader.model.ChooseOption;
import app.reader.settings2.TranslationLanguage;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Translate and dictionary from the selection popup: the translate action opens the translation screen with the
 * selected text, a language picked in its chooser sends the text to the translate host (another language) or looks
 * the word up in the Arabic dictionaries (Arabic), the hosts being the backend stand-in's routes by their settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured at its size, so a touch lands on its word
public class TranslateSelectionTest {
    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void pointHostsAtStandIn() {
        for (String host : new String[] {"translate", "almaany", "arabdict"}) {
            System.setProperty("bellador." + host + ".baseUrl", session.backend.baseUrl());
        }
    }

    @After
    public void end() throws InterruptedException {
        new ReaderToolsTest().end();
        for (String host : new String[] {"translate", "almaany", "arabdict"}) System.clearProperty("bellador." + host + ".baseUrl");
    }

    /**
     * Long-presses word on the page, taps the popup's translate action and the language's row in the chooser; the
     * translation screen once it shows a result.
     */
    private static TranslationFragment translate(String editionId, String word, TranslationLanguage language) throws Exception {
        ReaderActivity reader = shownReader(editionId);
        tapAction(select(reader, word), 4);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof ChooseFromFragment);
        // The chooser opens over the translation screen in the reader's fragment frame.
        TranslationFragment translation = (TranslationFragment) reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TranslationFragment).findFirst().get();
        assertEquals(word, translation.getBinding().subscribeLabel.getText().toString());
        RecyclerView options = ((ChooseFromFragment) shown(reader, R.id.reader_view_frag_frame)).getBi().listView;
        int row = 0;
        while (!language.displayName.equals(((ReaderViewHolder) viewHolder(options, row)).option.title)) row++;
        Person.tap(((ReaderViewHolder) viewHolder(options, row)).binding.optionLabel);
        until(() -> !translation.getBinding().subscribeLabel.getText().toString().equals(word));
        return translation;
    }

    /** The list's row at position, scrolled to as a person scrolls. */
    private static RecyclerView.ViewHolder viewHolder(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void otherLanguageIsTranslatedByTheTranslateHost() throws Exception {
        TranslationFragment translation = translate("781", "قديم", TranslationLanguage.ENGLISH);
        assertEquals("old", Person.read(translation.getBinding().subscribeLabel));
        assertEquals("العربية", Person.read(translation.getBinding().subscribeTitle));
        assertEquals("English", Person.read(translation.getBinding().subscribeSubtitle));
        // Its close button leaves it.
        ReaderActivity reader = (ReaderActivity) translation.requireActivity();
        Person.tap(translation.getBinding().subscribeButton);
        until(() -> shown(reader, R.id.reader_view_frag_frame) == null);
    }

    @Test
    public void arabicWordIsLookedUpByItsStemInTheDictionaries() throws Exception {
        // The first dictionary lacks "المكتبة", the second finds it only by the stem the app takes.
        TranslationFragment translation = translate("782", "المكتبة", TranslationLanguage.ARABIC);
        assertEquals("معنى كلمة المكتبة: \n\nمكان تحفظ فيه الكتب للقراءة أو البيع", Person.read(translation.getBinding().subscribeLabel));
    }
}
