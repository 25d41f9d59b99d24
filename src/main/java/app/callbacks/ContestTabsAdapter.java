/*
 * Pager adapter over a list of TabItem. Pages come from the list in order, while titles are read
 * from a reversed copy, which ContestFragment undoes by adding tabs from the last index down.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ContestTabsAdapter extends FragmentPagerAdapter {
	/**
	 * Must be set before the pager asks for a count.
	 */
	public ArrayList tabs;

	@Override
	public final int getCount() {
		return this.tabs.size();
	}

	@Override
	public final Fragment getItem(int position) {
		return ((TabItem) this.tabs.get(position)).fragment;
	}

	// Titles are taken from the tab list in reverse order
	@Override
	public final CharSequence getPageTitle(int position) {
		return ((TabItem) kotlin.collections.CollectionsKt.reversed(this.tabs).get(position)).getTitle();
	}

	public ContestTabsAdapter(FragmentManager fragmentManager, int behavior) {
		super(fragmentManager, behavior);
	}
}
