package runnables;

import android.app.Activity;

import app.book.navigation.AppNavigator;

/**
 * Work posted to an activity's UI thread. Kind 1 is the click on an empty reading list: the main
 * tab opens, so the reader can pick a book there. Other kinds do nothing.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AppNavigator.openMainTab(activity);
        }
    }
}
