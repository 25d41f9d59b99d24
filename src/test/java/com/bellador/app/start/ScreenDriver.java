package com.bellador.app.start;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import app.network.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.List;

import reader.ReaderLaunch;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): boots the manifest's application and opens the launcher, or the activity named by
 * -Dactivity with the extras of -Dextras, and writes target/screens/NAME.png and NAME.txt; where the screen's start
 * throws, it prints the failure (STOPPED) and writes the screen as it stands. Its name matches no
 * test pattern, so `mvn test` leaves it out; `-Dtest=ScreenDriver` runs it. The backend stand-in runs meanwhile;
 * -Dbook=ID opens the reader with that book of the stand-in (ReaderStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDriver {
    @Rule
    public final StandInSession backend = StandInSession.gateShut();

    @Test
    @SuppressWarnings("unchecked")
    public void open() throws Exception {
        String name = System.getProperty("activity", "");
        String book = System.getProperty("book", "");
        if (!book.isEmpty()) name = ReaderActivity.class.getName();
        if (name.isEmpty()) name = Screens.defaultActivity();
        // The reader's context has a display, as on a device (it reads its rotation).
        if (!book.isEmpty()) System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<? extends Activity> controller = Screens.build(book.isEmpty()
                ? Screens.intent(name, System.getProperty("extras", "")) : ReaderStart.intent(backend, Long.parseLong(book)));
        try {
            if (book.isEmpty()) {
                controller.setup(new Bundle());
            } else {
                ReaderLaunch.paginate((ActivityController<ReaderActivity>) controller.create());
                controller.start().postCreate(new Bundle()).resume().visible();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable stopped) {
            // The screen's start threw (here: the native secrets gate); what it shows at that point is the screen.
            for (Throwable t = stopped; t != null; t = t.getCause()) System.out.println("STOPPED " + t);
            // Its views laid out by then fill in as they would on a device.
            for (int i = 0; i < 25; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                } catch (Throwable again) {
                    // the same gate
                }
            }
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
