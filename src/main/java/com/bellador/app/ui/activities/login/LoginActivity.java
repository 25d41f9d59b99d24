/*
 * Entry screen that sends a logged-in user straight to the main tabbed screen and otherwise shows
 * the login fragment. It keeps the action bar's up arrow in step with the fragment back stack, and
 * passes activity results to the fragment found by its tag.
 */
package com.bellador.app.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.ui.activities.base.BaseActivity;
import com.bellador.app.ui.activities.other.MainTabbedActivity;

import unnamed.ActivityResultHandler;
import unnamed.AppUtils;
import unnamed.DelayedOpenRunnable;
import unnamed.LoginFragment;
import unnamed.Prefs;
import unnamed.Session;
import unnamed.UiUtils;

public class LoginActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    private static final int DELAY_MILLIS = 2000;

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // The title also goes through UiUtils to the action bar, so both the window title and the
        // bar show it.
        UiUtils.setActionBarTitle(
                this,
                getActionBar(),
                getString(titleId)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First-open work is posted 2 s later, only while did_call_first_open is false; the
        // runnable gets this activity.
        if (!Prefs.getBoolean(this, "did_call_first_open", false)) {
            new Handler().postDelayed(new DelayedOpenRunnable(this), DELAY_MILLIS);
        }

        if (Session.isLoggedIn(this)) {
            Intent mainTabbedActivity = new Intent(this, MainTabbedActivity.class);
            // The launching intent rides along as the "intent" extra; finishAffinity then closes
            // this screen and those below it in the task, so back does not return to login.
            mainTabbedActivity.putExtra("intent", getIntent());
            startActivity(mainTabbedActivity);
            finishAffinity();
        } else {
            setContentView(R.layout.activity_login);

            // commitAllowingStateLoss followed by executePendingTransactions makes the fragment
            // exist at once, so the tag lookup in onActivityResult can find it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new LoginFragment(), "LOGIN_FRAGMENT")
                    .setCustomAnimations(R.animator.intro_slide_in, R.animator.intro_slide_out)
                    .commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();

            // Registered only on the login branch; onBackStackChanged then drives the up arrow.
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            AppUtils.handleLaunchIntent(this, getIntent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment and ActivityResultHandler only while the login fragment
        // exists; otherwise they are dropped.
        Fragment f = getSupportFragmentManager().findFragmentByTag("LOGIN_FRAGMENT");
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
            ActivityResultHandler.handle(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest launch.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home pops one back-stack entry; every item, home or not, is reported as handled.
        if (id == android.R.id.home) {
            getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // The up arrow shows only while at least one entry is on the back stack.
        boolean canBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(canBack);
        }
    }
}
