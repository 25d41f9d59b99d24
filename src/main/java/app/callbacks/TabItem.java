package app.callbacks;

import androidx.fragment.app.Fragment;

import tw.m_2;

import app.basefragment.BaseFragment;

/**
 * Pager entry. Equality uses both fragment and title.
 */
public final class TabItem {
	public final Fragment fragment;
	public final String title;

	public TabItem(BaseFragment fragment, String title) {
		m_2.i(fragment, "fragment");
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
				if (!m_2.c(this.fragment, item.fragment)) {
					return false;
				} else {
					return m_2.c(this.title, item.title);
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// For example, fragment hash 2 and title hash 5 give 2*31+5 = 67. A null title throws
		// here.
		int fragmentHash = this.fragment.hashCode() * 31;
		return this.title.hashCode() + fragmentHash;
	}

	@Override
	public final String toString() {
		return "TabFragment(fragment=" + this.fragment + ", name=" + this.title + ")";
	}
}
