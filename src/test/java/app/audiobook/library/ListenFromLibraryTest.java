package app.audiobook.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.audio_book.sync.AudioBookPlayerFragment;
import app.audiobook3.AudioBookManager;
import app.drivemode.DriveModeSelectionFragment;
import app.library.ui.LibraryItemViewHolder;
import audiobook.AudioBookDataModel;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My library and listening (J22, J23, J25): the member's audiobook, fetched in full once on another device, reaches
 * the audiobook library through its first sync (GetMyAudioBooks); a tap loads its chapters (a member without a
 * subscription gets the sample chapter) and the library's state collector opens the player with them; the player's
 * drive-mode button opens the drive mode selection, whose choice the player takes. The player's media session
 * service is bound as a device binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenFromLibraryTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static AudioBookPlayerFragment player(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioBookPlayerFragment) return (AudioBookPlayerFragment) f;
        }
        return null;
    }

    private FragmentActivity openLibrary(AudioBookLibraryFragment library) {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent bind = new android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE)
                .setClassName(application.getPackageName(), AudioBookService.class.getName());
        AudioBookService service = Robolectric.buildService(AudioBookService.class, bind).create().get();
        org.robolectric.Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        return activity;
    }

    private AudioBookPlayerFragment openPlayerFromLibrary() throws Exception {
        session.signIn("listener@example.org");
        session.api.getAudioBookDownload(1005L, false, false).execute();
        AudioBookLibraryFragment library = new AudioBookLibraryFragment();
        FragmentActivity activity = openLibrary(library);
        RecyclerView list = library.binding.list;
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, library.getAdapter().getItemCount());
        ((LibraryItemViewHolder) list.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        StandInSession.until(() -> player(activity) != null && player(activity).getView() != null);
        return player(activity);
    }

    @Test
    public void tappedAudioBookOpensThePlayerWithItsChapters() throws Exception {
        AudioBookPlayerFragment screen = openPlayerFromLibrary();
        assertEquals("The Salt Road (audio)", screen.bi.titleText.getText().toString());
        assertEquals(Long.valueOf(105L), AudioBookManager.state.bookId);
        assertEquals(5001L, AudioBookManager.state.bookChapters.get(0).id);
        assertTrue(AudioBookManager.state.bookChapters.get(0).url.endsWith("/files/chapter-1.mp3"));
        assertNotNull(AudioBookManager.player);
    }

    @Test
    public void driveModeButtonOpensTheSelectionAndThePlayerTakesTheChoice() throws Exception {
        AudioBookPlayerFragment screen = openPlayerFromLibrary();
        FragmentActivity activity = screen.requireActivity();
        screen.bi.playButton.performClick();
        StandInSession.until(() -> selection(activity) != null && selection(activity).getView() != null);
        selection(activity).binding.driveModeAuto.performClick();
        StandInSession.until(() -> selection(activity) == null);
        // Option 1 is the big-button player at once (DriveModeManager's manual mode).
        assertTrue(app.audiobook2.DriveModeManager.Companion.getManualMode());
        app.audiobook2.DriveModeManager.Companion.setManualMode(false);
    }

    /** An e-book edition handed over as an audiobook: no player opens, and the library says the load failed. */
    @Test
    public void eBookEditionGivenAsAudioBookShowsTheFailureMessage() throws Exception {
        session.signIn("listener@example.org");
        AudioBookLibraryFragment library = new AudioBookLibraryFragment();
        FragmentActivity activity = openLibrary(library);
        library.getSortState().startAudioBookLoad(new AudioBookDataModel(101L, 1001L, "The Salt Road", "", false, false, "", null,
                null, null, null, null, null, null, null, null, null, null), () -> kotlin.Unit.INSTANCE);
        StandInSession.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_wrong_occured), ShadowToast.getTextOfLatestToast());
        assertNull(player(activity));
    }

    private static DriveModeSelectionFragment selection(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriveModeSelectionFragment) return (DriveModeSelectionFragment) f;
        }
        return null;
    }
}
