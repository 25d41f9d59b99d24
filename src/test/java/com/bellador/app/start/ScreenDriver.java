package com.bellador.app.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start command (README): boots the manifest's application and opens the launcher, or the activity named by
 * -Dactivity with the extras of -Dextras, and writes target/screens/NAME.png and NAME.txt. Its name matches no
 * test pattern, so `mvn test` leaves it out; `-Dtest=ScreenDriver` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDriver {
    @Test
    public void open() throws Exception {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) name = Screens.defaultActivity();
        Activity activity = Screens.open(Screens.intent(name, System.getProperty("extras", "")));
        String simple = name.substring(name.lastIndexOf('.') + 1);
        List<String> texts = Screens.capture(activity, simple);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("STARTED " + next.getComponent());
        System.out.println("SCREEN target/screens/" + simple + ".png");
        for (String text : texts) System.out.println("TEXT " + text);
    }
}
