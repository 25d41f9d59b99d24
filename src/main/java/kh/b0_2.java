package kh;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** An animation task: result listeners (a), failure listeners (b) and its result (d). */
public class b0_2 {
    public final LinkedHashSet a = new LinkedHashSet(1);
    public final LinkedHashSet b = new LinkedHashSet(1);
    public volatile a0_2 d;

    /** Tells each failure listener; with none, the failure is printed. */
    public synchronized void c(Throwable error) {
        ArrayList listeners = new ArrayList(b);
        if (listeners.isEmpty()) {
            error.printStackTrace();
            return;
        }
        for (Object listener : listeners) {
            ((y_2) listener).onResult(error);
        }
    }
}
