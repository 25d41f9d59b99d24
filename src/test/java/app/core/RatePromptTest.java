package app.core;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J47, rate-the-app prompt: CommonUtils.maybeShowRateDialog on a screen, with its counters in the
 * "<pkg>appRate" preferences. After "rate" was clicked it never asks again; otherwise it reads the
 * member (secure preferences), which stops at the native secrets gate here.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    @Test
    public void ratedAppIsNotAskedAgainAndOtherwiseTheMemberCheckStopsAtTheGate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreferences counters = activity.getSharedPreferences(activity.getPackageName() + "appRate", 0);
        counters.edit().putLong("launch_count", 10).putLong("time_spent", 6000).putBoolean("rateclicked", true).commit();

        CommonUtils.maybeShowRateDialog(activity);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        counters.edit().putBoolean("rateclicked", false).commit();
        try {
            CommonUtils.maybeShowRateDialog(activity);
            fail("the member was read without the native secrets library");
        } catch (Throwable expected) {
            String chain = "";
            for (Throwable t = expected; t != null; t = t.getCause()) chain += t + "\n";
            assertTrue(chain, chain.contains("secrets") || chain.contains("Secrets"));
        }
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
