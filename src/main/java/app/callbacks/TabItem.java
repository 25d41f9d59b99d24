/*
 * Immutable pair of a page fragment and its tab title, read by ContestTabsAdapter for both pages
 * and titles.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;


import app.basefragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TabItem {
	public final Fragment fragment;
	public final String title;

	public TabItem(BaseFragment fragment, String title) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		this.fragment = fragment;
		this.title = title;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof TabItem)) {
				return false;
			} else {
				TabItem item = (TabItem) other;
				if (!Intrinsics.areEqual(this.fragment, item.fragment)) {
					return false;
				} else {
					return Intrinsics.areEqual(this.title, item.title);
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Equal items give equal hashes, because equals compares the same two fields. Title must
		// be non-null here, even though equals accepts a null title.
		int fragmentHash = this.fragment.hashCode() * 31;
		return this.title.hashCode() + fragmentHash;
	}

	@Override
	public final String toString() {
		return "TabFragment(fragment=" + this.fragment + ", name=" + this.title + ")";
	}
}
