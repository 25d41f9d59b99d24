package com.bellador.app.ui.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.add.AddBelladorPostFragment;
import com.bellador.app.ui.fragments.add.AddQuoteListFragment;
import com.bellador.app.ui.fragments.add.AddReviewListFragment;
import com.bellador.app.ui.fragments.add.AddToMyReadingsFragment;

import app.base.RtlBaseActivity;
import app.book.navigation.FontHelper;
import app.errors.ErrorReporter;

/**
 * Hosts one of the "add" screens, chosen by the "EXTRA_FRAGMENT_ID" extra: 2 adds a review, 3 adds
 * a book to my readings, 4 adds a quote and 5 posts to a board ("EXTRA_ITEM" is the board owner's
 * id; without it, the user's own board). The intent's extras become the fragment's arguments; any
 * other id closes the screen.
 */
public final class ProfileDetailsActivity extends RtlBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As in ProfileActivity, result 20001 from a child is passed on and this screen closes.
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
        // Only on first creation, so a restored fragment is not added twice.
        if (savedInstanceState == null) {
            Fragment fragment;
            switch (getIntent().getIntExtra("EXTRA_FRAGMENT_ID", 0)) {
                case 2:
                    fragment = new AddReviewListFragment();
                    break;
                case 3:
                    fragment = new AddToMyReadingsFragment();
                    break;
                case 4:
                    fragment = new AddQuoteListFragment();
                    break;
                case 5:
                    fragment = new AddBelladorPostFragment();
                    break;
                default:
                    finish();
                    return;
            }
            Bundle extras = getIntent().getExtras();
            fragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
            try {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, fragment)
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
