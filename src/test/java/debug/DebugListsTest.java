package debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.search2.SearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J51, debug tools: DebugListsFragment, the screen the shake opens for testers, first lists the network log (filled in
 * a tester build); a tap on
 * its analytics tab lists the analytics events the app fires (here the search event of SearchViewModel), newest last,
 * in rows that show on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugListsTest {
    @Test
    public void analyticsTabListsTheEventsFired() {
        // A tester build logs each request in networkLogs (HeadersInterceptor) before the screen is ever opened.
        NetworkLogItem logged = new NetworkLogItem();
        logged.request = new NetworkDebugRequest();
        logged.request.requestPath = "/api/memberv4/sampleprofile";
        logged.request.requestType = "GET";
        logged.response = new NetworkDebugResponse();
        logged.response.codeReturned = 200;
        logged.response.responseString = "{}";
        logged.response.finishedInMillis = 12L;
        logged.response.error = "";
        DebugListsFragment.networkLogs.add(logged);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DebugListsFragment debug = new DebugListsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, debug, "DebugListsFragment").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(debug.networkAdapter, debug.getBinding().debugRv.getAdapter());

        int before = DebugListsFragment.analyticsLogs.size();
        new SearchViewModel().logSearchEvent("novel", 3, 1, "The Well");
        assertEquals(before + 1, DebugListsFragment.analyticsLogs.size());

        assertEquals("Analytics", debug.getBinding().titleView.getText().toString());
        assertEquals("Network", debug.getBinding().subtitleView.getText().toString());
        debug.getBinding().titleView.performClick();
        assertNull(debug.networkAdapter);
        RecyclerView list = debug.getBinding().debugRv;
        assertSame(debug.analyticsAdapter, list.getAdapter());
        View root = debug.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(list.getHeight() > 0);
        assertEquals(Math.min(before + 1, list.getChildCount()), list.getChildCount());
        assertTrue(list.getChildCount() > 0);
        assertTrue(list.getChildAt(list.getChildCount() - 1).getHeight() > 0);
        DebugListsFragment.networkLogs.remove(logged);
    }
}
