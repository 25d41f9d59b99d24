/*
 * A base fragment that inflates the explore layout and manages the activity's mini player across
 * its lifecycle. On resume, unless it is a LibraryFragment, it releases the mini player and shows
 * it again in a view taken from its own view. On pause, it resumes a fragment from the activity's
 * list if that fragment is one of the listed screen types. It also puts a fixed marker entry into
 * every saved-state bundle.
 */
package app.basefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.audiobook.library.AudioBookLibraryFragment;

import app.base.RtlBaseActivity;

import app.books.library.BookSelectorFragment;

import com.bellador.app.R;

import helpers.ComponentHelper;

import java.util.List;

import app.library.LibraryFragment;

import wall.BelladorListFragment;

import app.mainpage.MainFragment;

import app.profile.ProfileFragment;

import app.search2.SearchContentFragment;

public class ExploreFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_explore, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        List fragments = requireActivity().getSupportFragmentManager().getFragments();
        // An empty list gives null, which fails every instanceof check below, so nothing is
        // resumed.
        Fragment fragment = fragments.isEmpty() ? null : (Fragment) ComponentHelper.elementFromEnd(fragments, 1);
        if ((fragment instanceof MainFragment) || (fragment instanceof SearchContentFragment) || (fragment instanceof ProfileFragment) || (fragment instanceof AudioBookLibraryFragment) || (fragment instanceof BookSelectorFragment) || (fragment instanceof BelladorListFragment) || (fragment instanceof LibraryFragment)) {
            // This lifecycle callback is called by hand rather than by the fragment manager, so
            // that fragment's resume logic runs again while this one pauses.
            fragment.onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        try {
            // Library screens skip the mini player handling entirely; of the cases that remain,
            // only a BelladorListFragment passes true as the last argument to showMiniPlayer.
            if (this instanceof LibraryFragment) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity instanceof RtlBaseActivity) {
                RtlBaseActivity rtlBaseActivity = (RtlBaseActivity) activity;
                View view = null;
                // With no view yet, null is passed to showMiniPlayer as the view.
                if (getView() != null) {
                    view = com.bumptech.glide.g_2.y((ViewGroup) getView());
                }
                // The old mini player view is released before it is shown again, on every resume.
                rtlBaseActivity.getMiniPlayerViewModel().releaseView();
                rtlBaseActivity.getMiniPlayerViewModel().showMiniPlayer(view, getActivity(), this instanceof BelladorListFragment ? true : this instanceof LibraryFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        // The marker pair is added before super saves state, so it is present in every saved
        // bundle even when nothing else is stored.
        bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(bundle);
    }
}
