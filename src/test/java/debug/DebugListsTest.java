package debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;
import app.search2.SearchViewModel;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Debug tools: DebugListsFragment, the screen the shake opens for testers, first lists the network log (which the
 * app's client fills in a tester build: HeadersInterceptor logs only under the AppTester flavour); a tap on its
 * analytics tab lists the analytics events the app fires (here the search event of SearchViewModel), newest last, in
 * rows a person can read, light on the screen's black.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugListsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static TextView lastRow(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void networkAndAnalyticsTabsListWhatTheAppDid() throws Exception {
        // A tester build's client logs each request in networkLogs before the screen is ever opened.
        NetworkLogItem logged = new NetworkLogItem();
        logged.request = new NetworkDebugRequest();
        logged.request.requestPath = "/abjjadx/application-configurations/general";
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
        RecyclerView list = debug.getBinding().debugRv;
        assertSame(debug.networkAdapter, list.getAdapter());
        TextView request = lastRow(list);
        assertTrue(Person.read(request).contains("application-configurations/general"));
        assertTrue(Color.luminance(request.getCurrentTextColor()) > 0.5f);

        int before = DebugListsFragment.analyticsLogs.size();
        new SearchViewModel().logSearchEvent("novel", 3, 1, "The Well");
        assertEquals(before + 1, DebugListsFragment.analyticsLogs.size());
        assertEquals("Network", Person.read(debug.getBinding().subtitleView));
        Person.tap(debug.getBinding().titleView);
        assertSame(debug.analyticsAdapter, list.getAdapter());
        assertTrue(Person.read(lastRow(list)).contains("Event Name: search"));
    }

    /** Opened before any request was logged (the log of every build but a tester's), the screen shows an empty list. */
    @Test
    public void anEmptyNetworkLogOpensWithNoRows() throws Exception {
        DebugListsFragment.networkLogs.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DebugListsFragment debug = new DebugListsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, debug, "DebugListsFragment").commitNow();
        assertEquals("Network", Person.read(debug.getBinding().subtitleView));
        assertEquals(0, debug.getBinding().debugRv.getAdapter().getItemCount());
    }
}
