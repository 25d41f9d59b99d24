package com.bellador.app.start;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): boots the manifest's application and opens the launcher, or the activity named by
 * -Dactivity with the extras of -Dextras, and writes target/screens/NAME.png and NAME.txt; where the screen's start
 * throws, it prints the failure (STOPPED) and writes the screen as it stands. Its name matches no
 * test pattern, so `mvn test` leaves it out; `-Dtest=ScreenDriver` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDriver {
    @Test
    public void open() throws Exception {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) name = Screens.defaultActivity();
        ActivityController<? extends Activity> controller =
                Screens.build(Screens.intent(name, System.getProperty("extras", "")));
        try {
            controller.setup(new Bundle());
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable stopped) {
            // The screen's start threw (here: the native secrets gate); what it shows at that point is the screen.
            for (Throwable t = stopped; t != null; t = t.getCause()) System.out.println("STOPPED " + t);
        }
        Activity activity = controller.get();
        String simple = name.substring(name.lastIndexOf('.') + 1);
        List<String> texts = Screens.capture(activity, simple);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("STARTED " + next.getComponent());
        System.out.println("SCREEN target/screens/" + simple + ".png");
        for (String text : texts) System.out.println("TEXT " + text);
    }
}
