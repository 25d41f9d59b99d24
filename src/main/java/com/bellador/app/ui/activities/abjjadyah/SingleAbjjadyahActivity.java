/*
 * Shows a single post on a detail screen by choosing a fragment from the post's template id and
 * placing it in the layout's container. The post arrives as a parcelable under EXTRA_BELLADOR_ITEM
 * in the launching intent's extras. Each chosen fragment gets a fresh Bundle holding that same
 * post under the same key. The activity finishes itself when the extras hold no post or the
 * template id has no matching fragment.
 */
package com.bellador.app.ui.activities.abjjadyah;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;

import app.base.RtlBaseActivity;
import app.book.navigation.FontHelper;
import wall.BelladorAddAuthorFragment;
import wall.BelladorAddBookFragment;
import wall.BelladorAddBookGotReviewFragment;
import wall.BelladorAddBookRateFragment;
import wall.BelladorAddBookReviewFragment;
import wall.BelladorAddQuoteFragment;
import wall.BelladorAddReadingProgressFragment;
import wall.BelladorReadingNowFragment;

public class SingleAbjjadyahActivity extends RtlBaseActivity {


    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bellador_details);

        // getActionBar returns the framework action bar, which can be null depending on the
        // window's theme, hence the guard before enabling the up arrow.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FontHelper.applyActionBarTypeface(this, getString(R.string.font_roman));

        // With no intent or no extras the method returns without calling finish, so the activity
        // stays open with only the inflated layout; finish is used only by the two checks below.
        if (getIntent() == null || getIntent().getExtras() == null) return;

        Bundle arguments = getIntent().getExtras();
        SinglePostResponse postResponse = arguments.getParcelable("EXTRA_BELLADOR_ITEM");

        if (postResponse == null) {
            finish();
            return;
        }

        int postType = postResponse.getTemplateId();

        Fragment fragment = null;

        // Template ids 16, 5, 14, 6, 4, 15 and 3 each map to their own fragment, while 1, 2, 7, 8,
        // 17 and 18 all share BelladorAddQuoteFragment; for example, a post with template id 7
        // falls through to the quote case, and an id such as 9 matches nothing and leaves fragment
        // null.
        switch (postType) {
            case 16:
                fragment = new BelladorAddBookFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 5:
                fragment = new BelladorAddBookGotReviewFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 14:
                fragment = new BelladorAddReadingProgressFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 6:
                fragment = new BelladorAddBookRateFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 4:
                fragment = new BelladorAddBookReviewFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 15:
                fragment = new BelladorAddAuthorFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 18:
            case 17:
            case 8:
            case 7:
            case 1:
            case 2:
                fragment = new BelladorAddQuoteFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
            case 3:
                fragment = new BelladorReadingNowFragment();
                arguments = new Bundle();
                arguments.putParcelable("EXTRA_BELLADOR_ITEM", postResponse);
                fragment.setArguments(arguments);
                break;
        }

        // Unmapped template ids end here, so the screen is closed rather than left with an empty
        // container.
        if (fragment == null) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in R.id.container, so a second run of onCreate,
        // such as after recreation, does not stack two copies; commitAllowingStateLoss lets the
        // commit proceed even after state has been saved, at the risk of the transaction not being
        // restored.
        fragmentManager.beginTransaction().replace(R.id.container, fragment, null).commitAllowingStateLoss();
    }
}
