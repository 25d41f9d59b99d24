/*
 * Serves a fixed list of fragment instances to a ViewPager2 by position, returning the stored
 * instance instead of building a new one, with the item count taken from the list size.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List fragments;

    public FragmentListAdapter(FragmentActivity fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position must lie in 0 to size minus 1, or List.get throws.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
