package debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import app.search2.SearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J51, debug tools: DebugListsFragment, the screen the shake opens for testers, first lists the network log, and its
 * analytics tab lists the analytics events the app fires (here the search event of SearchViewModel), newest last.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugListsTest {
    @Test
    public void debugScreenListsTheNetworkLogThenTheAnalyticsEventsFired() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DebugListsFragment debug = new DebugListsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, debug, "DebugListsFragment").commitNow();

        assertSame(debug.networkAdapter, debug.getBinding().debugRv.getAdapter());
        assertNull(debug.analyticsAdapter);
        assertEquals(DebugListsFragment.networkLogs.size(), debug.networkAdapter.getItemCount());

        int before = DebugListsFragment.analyticsLogs.size();
        new SearchViewModel().logSearchEvent("novel", 3, 1, "The Well");
        assertEquals(before + 1, DebugListsFragment.analyticsLogs.size());

        debug.showList(1);
        assertNull(debug.networkAdapter);
        assertSame(debug.analyticsAdapter, debug.getBinding().debugRv.getAdapter());
        assertEquals(before + 1, debug.analyticsAdapter.getItemCount());
    }
}
