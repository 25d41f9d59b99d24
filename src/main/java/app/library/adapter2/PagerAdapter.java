/*
 * Feeds a ViewPager2 with library fragments built from the pages list, and also serves each page's
 * title by index through StringProvider. createFragment reads the page type at the requested
 * position and picks the fragment. Type 4 gives an audiobook library, types 0 to 3 give a
 * MyLibraryFragment for that type with the shared book id and preview flag, and any other type
 * gives an empty Fragment.
 */
package app.library.adapter2;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.audiobook.library.AudioBookLibraryFragment;
import app.library.MyLibraryFragment;
import app.ui.listeners3.StringProvider;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PagerAdapter extends FragmentStateAdapter implements StringProvider {
    public final long bookId;
    public final boolean isOwner;

    /**
     * Must be filled before the pager asks for fragments. Its size is the page count, and
     * createFragment indexes it directly.
     */
    public final ArrayList pages;
    public final boolean isPreview;

    /**
     * Points at the most recently created type 3 fragment, and stays null until such a page is
     * created.
     */
    public MyLibraryFragment activeFragment;

    public PagerAdapter(Fragment fragment, long j, boolean z, boolean z3) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.bookId = j;
        this.isOwner = z;
        this.isPreview = z3;
        this.pages = new ArrayList();
    }

    @Override // app.ui.listeners3.StringProvider
    public final String getString(int i) {
        // An index outside the list, or a null title, yields an empty string instead of an
        // exception.
        PageItem pageItem = (PageItem) CollectionsKt.getOrNull(pages, i);
        String str = "";
        if (pageItem != null) {
            str = pageItem.title;
        }
        return str == null ? "" : str;
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment myLibraryFragment;
        int i2 = ((PageItem) pages.get(i)).type;
        if (i2 == 4) {
            myLibraryFragment = new AudioBookLibraryFragment();
        } else {
            long j = this.bookId;
            boolean z = this.isPreview;
            if (i2 == 3) {
                int i3 = MyLibraryFragment.DEFAULT_VALUE;
                MyLibraryFragment s = MyLibraryFragment.newInstance(3, j, z);
                myLibraryFragment = s;
                this.activeFragment = s;
            } else if (i2 == 2) {
                int i4 = MyLibraryFragment.DEFAULT_VALUE;
                myLibraryFragment = MyLibraryFragment.newInstance(2, j, z);
            } else if (i2 == 1) {
                int i5 = MyLibraryFragment.DEFAULT_VALUE;
                myLibraryFragment = MyLibraryFragment.newInstance(1, j, z);
            } else if (i2 != 0) {
                myLibraryFragment = new Fragment();
            } else {
                int i6 = MyLibraryFragment.DEFAULT_VALUE;
                myLibraryFragment = MyLibraryFragment.newInstance(0, j, z);
            }

        }
        return myLibraryFragment;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }


}
