package app.category.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ApiFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J29 yearly reading goal: EditReadingGoalViewModel.saveGoal rejects empty, zero and non-numeric
 * counts with their toasts; a valid count turns loading on and goes out through ApiFactory's own
 * client, which stops at the native signing library (a gate that stays in force), so
 * ReadingGoalEditCallback turns loading off and reports the error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingGoalEditTest {

    @After
    public void dropTheAppClient() {
        ApiFactory.defaultApi = null;
    }

    @Test
    public void invalidCountsToastAndAValidOneStopsAtTheSigningGate() throws Exception {
        EditReadingGoalViewModel model = new EditReadingGoalViewModel();
        model.year = 2026;

        model.saveGoal("");
        assertEquals("الرجاء إدخال رقم!", ((OnShowToast) model.events.getValue()).message);
        model.saveGoal("0");
        assertEquals("الرجاء إدخال رقم أكبر من صفر!", ((OnShowToast) model.events.getValue()).message);
        model.saveGoal("twelve");
        assertEquals("الرجاء إدخال رقم أكبر من صفر!", ((OnShowToast) model.events.getValue()).message);

        model.saveGoal("12");
        Object sent = model.events.getValue();
        assertTrue(String.valueOf(sent), sent instanceof ToggleLoading && ((ToggleLoading) sent).showLoading);

        long until = System.currentTimeMillis() + 10_000;
        while (model.events.getValue() != OnErrorOccurred.INSTANCE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(OnErrorOccurred.INSTANCE, model.events.getValue());
    }
}
