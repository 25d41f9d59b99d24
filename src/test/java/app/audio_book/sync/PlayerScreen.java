package app.audio_book.sync;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.session.MediaSessionService;
import androidx.recyclerview.widget.RecyclerView;

import app.aldarel.StartupHelper;
import app.audio.cache.AudioBookFeatureGate;
import app.audiobook.library.AudioBookLibraryFragment;
import app.books.library.BookSelectorFragment;
import app.library.ui.LibraryItemViewHolder;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;

import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The member's library as a person reaches it: the sign-in screen has fetched the general configuration (audiobooks
 * offered), the main screen opens at tab 1, the library selector; its audio card opens the audiobook library, whose
 * row opens the player. The player's media session service is bound when the player asks for it, as a device binds
 * it (Robolectric binds nothing by itself).
 */
public final class PlayerScreen {
    private PlayerScreen() {}

    /** The main screen at tab 1, opened after the sign-in screen's fetch of the general configuration was stored. */
    public static MainTabbedActivity openLibraryTab() {
        StartupHelper.instance.fetchGeneralConfig();
        StandInSession.until(AudioBookFeatureGate::isAudioBookFeatureEnabled);
        bindPlayerService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 1);
        return Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
    }

    /** The player's media session service, bound when the player asks for it. */
    public static void bindPlayerService() {
        Application application = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(application.getPackageName(), AudioBookService.class.getName());
        AudioBookService service = Robolectric.buildService(AudioBookService.class, bind).create().get();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    /** The library selector of tab 1, once shown. */
    public static BookSelectorFragment selector(FragmentActivity activity) {
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof BookSelectorFragment
                && Person.sees(((BookSelectorFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).binding41.addToReadListView));
        return (BookSelectorFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Tab 1's audio card tapped: the audiobook library, once shown. */
    public static AudioBookLibraryFragment openAudioLibrary(FragmentActivity activity) {
        Person.tap(selector(activity).binding41.addToReadListView);
        StandInSession.until(() -> find(activity, AudioBookLibraryFragment.class) != null && find(activity, AudioBookLibraryFragment.class).binding != null);
        return find(activity, AudioBookLibraryFragment.class);
    }

    /** The row at the position of a list, scrolled to as a person scrolls. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        StandInSession.until(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
            list.scrollToPosition(position);
            Person.reach(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The signed-in member fetched audiobook 105 in full once (on another device); from tab 1 their audiobook library
     * lists it after its first sync, and a tap on its row opens the player.
     */
    public static AudioBookPlayerFragment openFromLibrary(StandInSession session) throws Exception {
        session.api.getAudioBookDownload(1005L, false, false).execute();
        MainTabbedActivity activity = openLibraryTab();
        AudioBookLibraryFragment library = openAudioLibrary(activity);
        Person.tap(((LibraryItemViewHolder) row(library.binding.list, 0)).binding.container);
        StandInSession.until(() -> player(activity) != null && player(activity).getView() != null);
        return player(activity);
    }

    public static AudioBookPlayerFragment player(FragmentActivity activity) {
        return find(activity, AudioBookPlayerFragment.class);
    }

    /** The fragment of the type shown inside the window anywhere in the activity (its own or a child fragment manager). */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity, type, f -> true);
    }

    /** The fragment of the type that holds, shown inside the window anywhere in the activity. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        return find(activity.getSupportFragmentManager().getFragments(), type, which);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type, Predicate<T> which) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null && f.getView().getGlobalVisibleRect(new Rect()) && which.test(type.cast(f))) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, which) : null;
            if (child != null) return child;
        }
        return null;
    }
}
