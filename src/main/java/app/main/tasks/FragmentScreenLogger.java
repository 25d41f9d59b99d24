/*
 * Logs the fully qualified class name of each fragment attached through a FragmentManager that has
 * this listener, in the form "Current Screen: " followed by that name.
 */
package app.main.tasks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

public final class FragmentScreenLogger implements FragmentOnAttachListener {
    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        int i = MainTabbedActivity.DEFAULT_TAB_INDEX;
        // A null fragment throws here before anything is logged.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        AppLogger.INSTANCE.log("Current Screen: ".concat(fragment.getClass().getName()));
    }
}
