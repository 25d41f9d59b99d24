package app.audiobook.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.audio_book.sync.AudioBookPlayerFragment;
import app.audio_book.sync.PlayerScreen;
import app.audiobook2.DriveModeManager;
import app.audiobook3.AudioBookManager;
import app.drivemode.DriveModeSelectionFragment;
import app.network.StandInSession;
import audiobook.AudioBookDataModel;

import com.bellador.app.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My library and listening (J22, J23, J25): the member's audiobook, fetched in full once on another device, reaches
 * the audiobook library through its first sync (GetMyAudioBooks); a tap loads its chapters (a member without a
 * subscription gets the sample chapter) and the library's state collector opens the player with them; the player's
 * drive-mode button opens the drive mode selection, whose choice the player takes.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenFromLibraryTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void releasePlayer() {
        DriveModeManager.Companion.setManualMode(false);
    }

    @Test
    public void tappedAudioBookOpensThePlayerWithItsChapters() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        assertEquals("The Salt Road (audio)", screen.bi.titleText.getText().toString());
        assertEquals(Long.valueOf(105L), AudioBookManager.state.bookId);
        assertEquals(5001L, AudioBookManager.state.bookChapters.get(0).id);
        assertTrue(AudioBookManager.state.bookChapters.get(0).url.endsWith("/files/chapter-1.mp3"));
        assertNotNull(AudioBookManager.player);
    }

    @Test
    public void driveModeButtonOpensTheSelectionAndThePlayerTakesTheChoice() throws Exception {
        session.signIn("listener@example.org");
        AudioBookPlayerFragment screen = PlayerScreen.openFromLibrary(session);
        FragmentActivity activity = screen.requireActivity();
        screen.bi.playButton.performClick();
        StandInSession.until(() -> selection(activity) != null && selection(activity).getView() != null);
        selection(activity).binding.driveModeAuto.performClick();
        StandInSession.until(() -> selection(activity) == null);
        // Option 1 is the big-button player at once (DriveModeManager's manual mode).
        assertTrue(DriveModeManager.Companion.getManualMode());
    }

    /** An e-book edition handed over as an audiobook: no player opens, and the library says the load failed. */
    @Test
    public void eBookEditionGivenAsAudioBookShowsTheFailureMessage() throws Exception {
        session.signIn("listener@example.org");
        AudioBookLibraryFragment library = new AudioBookLibraryFragment();
        FragmentActivity activity = PlayerScreen.openLibrary(library);
        library.getSortState().startAudioBookLoad(new AudioBookDataModel(101L, 1001L, "The Salt Road", "", false, false, "", null,
                null, null, null, null, null, null, null, null, null, null), () -> kotlin.Unit.INSTANCE);
        StandInSession.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_wrong_occured), ShadowToast.getTextOfLatestToast());
        assertNull(PlayerScreen.player(activity));
    }

    private static DriveModeSelectionFragment selection(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriveModeSelectionFragment) return (DriveModeSelectionFragment) f;
        }
        return null;
    }
}
