package com.bellador.app.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start as the start command makes it: the manifest's application boots and its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstScreenShows() throws Exception {
        String name = Screens.defaultActivity();
        Activity activity = Screens.open(Screens.intent(name, ""));
        assertEquals(name, activity.getClass().getName());
        assertTrue(activity.getWindow().getDecorView().isShown());
        List<String> texts = Screens.visibleTexts(activity.getWindow().getDecorView());
        assertFalse("the first screen shows no text", texts.isEmpty());
    }
}
