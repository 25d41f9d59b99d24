/*
 * Hosts a user's profile fragment in R.id.container, built by e_2.k from the EXTRA_USER_ID extra.
 * The fragment is added on first creation only, and the up button closes the screen. Result code
 * 20001 from a child screen is passed on to this screen's own caller.
 */
package com.bellador.app.ui.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.bellador.app.R;
import com.google.gson.internal.e_2;

import app.errors.ErrorReporter;

import app.base.RtlBaseActivity;

import app.book.navigation.FontHelper;

public final class ProfileActivity extends RtlBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On result code 20001 this activity sets the same code and finishes, so the code travels
        // one more step back; other results go only to the default handling.
        if (resultCode == 20001) {
            setResult(20001);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        FontHelper.applyActionBarTypeface(this, getString(R.string.font_roman));

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // getExtras() can return null. Any failure while building or adding the fragment is
            // reported instead of crashing, which leaves the container empty.
            try {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, e_2.k(getIntent().getExtras().getLong("EXTRA_USER_ID")))
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                ErrorReporter.reportException(e);
            }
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
