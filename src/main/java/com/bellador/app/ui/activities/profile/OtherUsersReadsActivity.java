/*
 * Shows another user's book list. onCreate reads the user id and name from the intent and adds a
 * fragment for that user, on first creation only. It titles the action bar with the name, and the
 * up button closes the screen.
 */
package com.bellador.app.ui.activities.profile;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;

import app.genericpage.BookDetailsFragmentFactory;

import app.books.library.BookSelectorFragment;

import app.base.RtlBaseActivity;

import app.audio.cache.AudioBookFeatureGate;

import app.callbacks3.FragmentTransactions;

import app.util4.AppUtils;

public final class OtherUsersReadsActivity extends RtlBaseActivity {

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_user_reads_activity);
        // A missing user_id gives 0, and a missing user_name becomes an empty string, so the title
        // below never contains the text null.
        long userId = getIntent().getLongExtra("user_id", 0L);
        String userName = getIntent().getStringExtra("user_name");
        if (userName == null) userName = "";
        // A restored activity gets its fragment back from the fragment manager, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment;
            // With the audio book feature on, BookSelectorFragment receives the id under
            // userIdArg; otherwise the factory builds the fragment from the id and true.
            if (AudioBookFeatureGate.isAudioBookFeatureEnabled()) {
                fragment = new BookSelectorFragment();
                Bundle args = new Bundle();
                args.putLong("userIdArg", userId);
                fragment.setArguments(args);
            } else fragment = BookDetailsFragmentFactory.newInstance(userId, true);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        }
        if (getActionBar() != null) {
            // The title is the user name followed by a fixed string; an empty name leaves only
            // that fixed string.
            AppUtils.setupTitleOnlyActionBar(this, getActionBar(), userName + " \u0642\u0627\u0626\u0645\u0629 \u0643\u062a\u0628 ");
            ActionBar ab = getActionBar();
            if (ab != null) ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
