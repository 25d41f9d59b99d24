package app.audio_book.sync;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.session.MediaSessionService;

import app.audiobook.library.AudioBookLibraryFragment;
import app.library.ui.LibraryItemViewHolder;
import app.network.StandInSession;

import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The audiobook library and the player it opens, as a device runs them: the player's media session service is
 * bound when the player asks for it (Robolectric binds nothing by itself).
 */
public final class PlayerScreen {
    private PlayerScreen() {}

    /** The audiobook library in an activity, with the player's session service ready to be bound. */
    public static FragmentActivity openLibrary(AudioBookLibraryFragment library) {
        Application application = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(application.getPackageName(), AudioBookService.class.getName());
        AudioBookService service = Robolectric.buildService(AudioBookService.class, bind).create().get();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        return activity;
    }

    /**
     * The signed-in member fetched audiobook 105 in full once (on another device); their library lists it after its
     * first sync, and a tap on its row opens the player.
     */
    public static AudioBookPlayerFragment openFromLibrary(StandInSession session) throws Exception {
        session.api.getAudioBookDownload(1005L, false, false).execute();
        AudioBookLibraryFragment library = new AudioBookLibraryFragment();
        FragmentActivity activity = openLibrary(library);
        StandInSession.until(() -> library.binding.list.findViewHolderForAdapterPosition(0) != null);
        ((LibraryItemViewHolder) library.binding.list.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        StandInSession.until(() -> player(activity) != null && player(activity).getView() != null);
        return player(activity);
    }

    public static AudioBookPlayerFragment player(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioBookPlayerFragment) return (AudioBookPlayerFragment) f;
        }
        return null;
    }
}
