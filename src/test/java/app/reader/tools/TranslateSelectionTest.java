package app.reader.tools;

import static app.reader.tools.ReaderToolsTest.openReader;
import static app.reader.tools.ReaderToolsTest.select;
import static app.reader.tools.ReaderToolsTest.shown;
import static app.reader.tools.ReaderToolsTest.shownPage;
import static app.reader.tools.ReaderToolsTest.tapAction;
import static app.reader.tools.ReaderToolsTest.until;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.network.StandInSession;
import app.reader.fragment.ChooseFromFragment;
import app.reader.fragments.TranslationFragment;
import app.reader.model.ChooseOption;
import app.reader.settings2.TranslationLanguage;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J21, translate and dictionary from the selection popup: the translate action opens the translation screen with the
 * selected text, a language picked in its chooser sends the text to the translate host (another language) or looks
 * the word up in the Arabic dictionaries (Arabic), the hosts being the backend stand-in's routes by their settings.
 */
@RunWith(RobolectricTestRunner.class)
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

    /** Selects text, taps translate and picks language in the chooser; the translation screen once it shows a result. */
    private static TranslationFragment translate(String editionId, String text, TranslationLanguage language) throws Exception {
        ReaderActivity reader = openReader(editionId);
        tapAction(select(shownPage(reader, text), text), 4);
        until(() -> shown(reader, R.id.reader_view_frag_frame) instanceof ChooseFromFragment);
        // The chooser opens over the translation screen in the reader's fragment frame.
        TranslationFragment translation = (TranslationFragment) reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TranslationFragment).findFirst().get();
        assertEquals(text, translation.getBinding().subscribeLabel.getText().toString());
        ((ChooseFromFragment) shown(reader, R.id.reader_view_frag_frame)).onOptionSelected(new ChooseOption(language.id, language.displayName));
        until(() -> {
            shownResult(translation.getBinding().subscribeButton);
            return !translation.getBinding().subscribeLabel.getText().toString().equals(text);
        });
        return translation;
    }

    /**
     * Runs what the screen's callbacks posted to view, as attaching the reader's window does on a device (the window
     * is attached on resume, which stops at the secrets gate here; showing it without resuming lays the reader out
     * without end).
     */
    private static void shownResult(View view) {
        try {
            Field runQueue = View.class.getDeclaredField("mRunQueue");
            runQueue.setAccessible(true);
            Object posted = runQueue.get(view);
            if (posted != null) posted.getClass().getMethod("executeActions", Handler.class).invoke(posted, new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void otherLanguageIsTranslatedByTheTranslateHost() throws Exception {
        TranslationFragment translation = translate("781", "في قديم الزمان", TranslationLanguage.ENGLISH);
        assertEquals("in old time", translation.getBinding().subscribeLabel.getText().toString());
        assertEquals("العربية", translation.getBinding().subscribeTitle.getText().toString());
        assertEquals("English", translation.getBinding().subscribeSubtitle.getText().toString());
    }

    @Test
    public void arabicWordIsLookedUpByItsStemInTheDictionaries() throws Exception {
        // The first dictionary lacks "المكتبة", the second finds it only by the stem the app takes.
        TranslationFragment translation = translate("782", "المكتبة", TranslationLanguage.ARABIC);
        assertEquals("معنى كلمة المكتبة: \n\nمكان تحفظ فيه الكتب للقراءة أو البيع",
                translation.getBinding().subscribeLabel.getText().toString());
    }
}
