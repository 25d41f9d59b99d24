/*
 * Supplies the five pages of a user profile pager. The page count comes from the title array, and
 * createFragment builds each page by position, passing the profile user's id to the pages that
 * need it. Page 1 depends on the audio book feature gate, and page 3's fragment is also stored in
 * tabFragment.
 */
package app.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.audio.cache.AudioBookFeatureGate;
import app.books.library.BookSelectorFragment;
import app.genericpage.BookDetailsFragmentFactory;
import wall.BelladorListFragment;
import app.mainpage.MainFragment;
import app.search2.SearchContentFragment;

import com.bellador.app.model.common.AppUser;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class UserTabsAdapter extends FragmentStateAdapter {
    /**
     * Five empty strings, whose length alone makes getItemCount return 5.
     */
    public final String[] tabTitles;
    /** The badge text of each tab (a count to show); null or empty hides that tab's badge. */
    public final String[] badges = new String[5];
    public final FragmentActivity activity;
    public final AppUser user;

    /**
     * Overwritten each time position 3 is created, so it holds the most recently built search
     * fragment.
     */
    public SearchContentFragment tabFragment;

    public UserTabsAdapter(FragmentActivity fa, AppUser user) {
        super(fa);

        Intrinsics.checkNotNullParameter(fa, "fragmentActivity");
        activity = fa;
        this.user = user;
        tabTitles = new String[]{"", "", "", "", ""};
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = new BelladorListFragment();

                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);

                break;
            }
            case 1: {
                // With the gate on, the id is passed under the key userIdArg. Otherwise the
                // factory receives the id together with true.
                if (AudioBookFeatureGate.isAudioBookFeatureEnabled()) {
                    Number id = user.getId();
                    // A null user id throws NullPointerException here, as it does in the other id
                    // checks.
                    Intrinsics.checkNotNullExpressionValue(id, "user.id");

                    fragment = new BookSelectorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("userIdArg", id.longValue());
                    fragment.setArguments(bundle);
                } else {
                    Number id = user.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "user.id");

                    fragment = BookDetailsFragmentFactory.newInstance(id.longValue(), true);
                }
                break;
            }
            case 2: {
                fragment = new MainFragment();
                break;
            }
            case 3: {
                fragment = new SearchContentFragment();

                this.tabFragment = (SearchContentFragment) fragment;
                break;
            }
            case 4:
                Number id = user.getId();
                Intrinsics.checkNotNullExpressionValue(id, "user.id");

                fragment = com.google.gson.internal.e_2.k(id.longValue());

                break;
            default:
                break;
        }

        // Only positions 0 to 4 set a fragment, so any other position leaves null and this check
        // throws NullPointerException.
        Intrinsics.checkNotNull(fragment);

        return fragment;
    }

    @Override
    public final int getItemCount() {
        return tabTitles.length;
    }
}
