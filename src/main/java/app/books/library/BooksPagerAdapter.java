/*
 * Feeds a ViewPager2 exactly two pages, each built by BookDetailsFragmentFactory from the user id
 * and library flag fixed at construction.
 */
package app.books.library;

import androidx.fragment.app.Fragment;

import app.genericpage.BookDetailsFragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class BooksPagerAdapter extends FragmentStateAdapter {

    public final long userId;
    public final boolean isElectronicLibrary;

    public BooksPagerAdapter(
            Fragment fragment,
            long userId,
            boolean isElectronicLibrary
    ) {
        super(fragment);
        this.userId = userId;
        this.isElectronicLibrary = isElectronicLibrary;
    }

    @Override
    public Fragment createFragment(int position) {
        // position is ignored, so pages 0 and 1 receive identical arguments.
        return BookDetailsFragmentFactory.create(userId, isElectronicLibrary);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
