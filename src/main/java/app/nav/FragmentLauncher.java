/*
 * An interface with two methods: bind takes a BindTarget, and launch takes an Activity, a
 * LoadProgressCoroutine and an i0_2.
 */
package app.nav;

import android.app.Activity;

import androidx.fragment.app.i0_2;

import app.binding.BindTarget;
import app.loading.LoadProgressCoroutine;

public interface FragmentLauncher {
    void bind(BindTarget target);
    void launch(Activity activity, LoadProgressCoroutine fragmentManager,
            i0_2 transaction);
}
