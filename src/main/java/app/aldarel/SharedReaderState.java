/*
 * Holds two static slots, a page listener and an activity, plus two per-instance cached values;
 * the class itself has no logic.
 */
package app.aldarel;

import androidx.fragment.app.FragmentActivity;

import app.blocking.DeveloperOptionsChecker;
import reader.PageListListener;

public final class SharedReaderState {
    public static PageListListener sharedListener;
    public static FragmentActivity sharedFragmentManager;
    public DeveloperOptionsChecker cachedSettings;
    public Long cachedUserId;
}
