/*
 * Supplies a fixed set of three pages to a ViewPager2: an about page, a reviews page, and a user
 * reviews page configured through its arguments. All three fragments are built once in the
 * constructor and kept in a list, so the page count and every page lookup come from that list by
 * position.
 */
package ui.reviews;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bookdetails4.AboutTheBookFragment;
import app.bookdetails4.BookReviewsFragment;
import app.bookdetails4.UsersReviewsFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class BookDetailsPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments;

    public BookDetailsPagerAdapter(FragmentActivity fragmentManager) {

        super(fragmentManager);
        AboutTheBookFragment aboutTheBookFragment = new AboutTheBookFragment();
        BookReviewsFragment bookReviewsFragment = new BookReviewsFragment();
        Fragment userReviewsFragment = new UsersReviewsFragment();
        Bundle bundle = new Bundle();
        // The third page is set apart only by the isQuotes flag set to true in its arguments
        // bundle.
        bundle.putBoolean("isQuotes", true);
        userReviewsFragment.setArguments(bundle);
        this.fragments = CollectionsKt.arrayListOf((Object[]) new Fragment[]{aboutTheBookFragment, bookReviewsFragment, userReviewsFragment});
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor for this position; any position outside 0
        // to 2 makes the list lookup throw IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }
}
