package app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;

import com.bellador.app.model.api.request.book.action.RegisterBookInterestRequest;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Book voting: a book not yet readable here (book 105, no e-book) that the member is reading shows "tell me when
 * it is available" on its ReadOrDownloadBookButton in the reading-now row of the member's own profile (tab 4); a tap
 * registers the member's interest at the stand-in and the button then says the member will be told; a vote made on
 * another device comes in with the voted-books sync that signing in starts (syncVotedBooks) and the row's button reads
 * as registered; a vote the server refuses puts the button's text back.
 */
@RunWith(RobolectricTestRunner.class)
public class VotedBooksSyncTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static final String NOTIFY_ME = "أبلغوني عند توفره";
    private static final String WILL_NOTIFY = "سنبلغك عند توفره";

    /** The book's button bound as a row binds it, on screen; every text it shows goes into shown. */
    private ReadOrDownloadBookButton buttonFor(DownloadableBookEnforcer book, List<String> shown) {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReadOrDownloadBookButton button = new ReadOrDownloadBookButton(screen);
        screen.setContentView(button);
        button.bind(book, false);
        StandInSession.until(() -> button.buttonText.getText().length() > 0);
        button.buttonText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return button;
    }

    private static String text(ReadOrDownloadBookButton button) {
        // The screen draws its changed text in the next frame, before a person reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return Person.read(button.buttonText);
    }

    /**
     * The member's own profile (tab 4), signed in here after book 105 went on their reading list from another device;
     * the vote button of its first reading-now row once the profile shows the row.
     */
    private ReadOrDownloadBookButton profileRowButton(MainTabs[] opened) throws Exception {
        session.logIn("voter@example.org");
        session.api.addReadingList(new AddBookToLisRequest(105L, 1005L, 1L)).execute();
        session.token = null;
        session.signIn("voter@example.org");
        opened[0] = new MainTabs(4);
        View row = opened[0].tab.requireView().findViewById(R.id.reading_now_layout).findViewById(R.id.includeReadingNowItem1);
        StandInSession.until(() -> row.getVisibility() == View.VISIBLE);
        ReadOrDownloadBookButton button = row.findViewById(R.id.readBook);
        StandInSession.until(() -> button.buttonText.getText().length() > 0);
        return button;
    }

    @Test
    public void aTapOnTheProfilesReadingRowRegistersTheVoteAndTheButtonSaysSo() throws Exception {
        MainTabs[] tabs = new MainTabs[1];
        ReadOrDownloadBookButton button = profileRowButton(tabs);
        assertEquals(NOTIFY_ME, text(button));

        Person.tap(button);
        StandInSession.until(() -> WILL_NOTIFY.equals(text(button)));

        assertNotNull(BelladorDB.localBookStore.getVotingBook(105L));
        assertEquals(105L, (long) session.backend.votedBooks("voter@example.org").get(0));
        tabs[0].close();
    }

    @Test
    public void aVoteFromAnotherDeviceComesInWithTheSync() throws Exception {
        session.logIn("voter@example.org");
        session.api.registerBookInterest(new RegisterBookInterestRequest(105L)).execute();
        MainTabs[] tabs = new MainTabs[1];
        ReadOrDownloadBookButton button = profileRowButton(tabs);
        StandInSession.until(() -> BelladorDB.localBookStore.getVotingBook(105L) != null);

        assertEquals(WILL_NOTIFY, text(button));
        tabs[0].close();
    }

    @Test
    public void aVoteTheServerRefusesPutsTheTextBack() throws Exception {
        session.signIn("voter@example.org");
        // A book the catalogue does not hold, as a home list row would carry it (no screen shows the stand-in's
        // books with an id it lacks, so the button is bound here as the rows bind it).
        MainPageBookResponse unknown = new Gson().fromJson(
                "{\"BookId\": 999, \"Title\": \"Not here yet\", \"EditionInfo\": {\"EditionId\": 9999, \"IsElectronicZip\": false, \"Price\": 0.0, \"IsPublicDomain\": false}}",
                MainPageBookResponse.class);
        List<String> shown = new ArrayList<>();
        ReadOrDownloadBookButton button = buttonFor(unknown, shown);
        Person.tap(button);
        // The tap shows its progress text, and the refusal (404) puts the text it replaced back.
        StandInSession.until(() -> shown.size() >= 2 && NOTIFY_ME.equals(text(button)));

        assertNull(BelladorDB.localBookStore.getVotingBook(999L));
    }
}
