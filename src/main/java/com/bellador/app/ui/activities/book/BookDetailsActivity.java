/*
 * Hosts one detail fragment chosen by the int "EXTRA_TYPE" extra: 0 gives a review's details, 1 a
 * quote's details and 2 a list of review comments. It copies the matching extras into the
 * fragment's arguments and builds an action-bar title from the reviewer or quote author. Any other
 * type closes the screen. A new fragment is built only on the first creation, and the up button
 * finishes the activity.
 */
package com.bellador.app.ui.activities.book;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import app.base.RtlBaseActivity;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.fragments.book.QuoteDetailsFragment;
import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;
import com.bellador.app.ui.fragments.book.ReviewDetailsFragment;
import app.util4.AppUtils;

import java.util.ArrayList;

public class BookDetailsActivity extends RtlBaseActivity {

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);

        Bundle extra = getIntent().getExtras();
        // Defaults to -1 when absent, which falls to the default case and closes the screen.
        int type = extra.getInt("EXTRA_TYPE", -1);

        // Remains the title on recreation, because the switch is skipped when state is restored.
        String barTitle = getString(R.string.app_name);

        Fragment fragment = null;
        // On recreation no fragment is built, so fragment stays null and nothing new is placed in
        // the container.
        if (savedInstanceState == null) {
            switch (type) {
                case 0:
                    SingleReviewResponse item = extra.getParcelable("EXTRA_ITEM");
                    BookBrowseData data = (BookBrowseData) extra.getSerializable("EXTRA_DATA");

                    fragment = new ReviewDetailsFragment();

                    Bundle fragmentArguments = new Bundle();
                    fragmentArguments.putParcelable("EXTRA_ITEM", item);
                    fragmentArguments.putSerializable("EXTRA_DATA", data);
                    fragment.setArguments(fragmentArguments);
                    String name;
                    // The fragment is created before this check, but a null item returns from
                    // onCreate before the action bar is set up or the fragment is placed.
                    if (item == null) {
                        return;
                    } else {
                        // A review with no reviewer shows "---" as the name in the title.
                        name = item.getReviewer() != null ? item.getReviewer().getName() : "---";
                    }
                    barTitle = String.format(getString(R.string.review_username), name);
                    break;
                case 1:
                    TopQuote quote = extra.getParcelable("EXTRA_ITEM");
                    fragment = new QuoteDetailsFragment();

                    Bundle args = new Bundle();
                    args.putParcelable("EXTRA_ITEM", quote);
                    fragment.setArguments(args);
                    // The same early return as the review case applies when no quote is supplied.
                    if (quote == null) {
                        return;
                    } else {
                        // name was declared in case 0 but shares the switch's scope, so it can be
                        // assigned here; a missing author gives "---".
                        name = quote.getCreatedBy() != null ? quote.getCreatedBy().getName() : "---";
                    }

                    barTitle = String.format(getString(R.string.quote_username), name);
                    break;
                case 2:
                    ArrayList comments = extra.getParcelableArrayList("EXTRA_ITEM");
                    // Read with getLong, so it is 0 when absent, and it is passed to the fragment
                    // unchanged.
                    long remainingComments = extra.getLong("EXTRA_ID");
                    fragment = new ReviewCommentsListFragment();

                    Bundle fragmentArguments2 = new Bundle();
                    fragmentArguments2.putParcelableArrayList("EXTRA_ITEM", comments);
                    fragmentArguments2.putLong("EXTRA_ID", remainingComments);
                    fragment.setArguments(fragmentArguments2);

                    barTitle = getString(R.string.comments);
                    break;
                default:
                    finish();
                    return;
            }
        }

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            AppUtils.setupTitleOnlyActionBar(this, getActionBar(), barTitle);
        }

        // Null only on recreation or after an early return, so a restored screen does not get a
        // second fragment.
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The fragment and the container id are passed to an object built on the support
            // FragmentManager.
            a_2 transaction = new a_2(supportFragmentManager);
            transaction.f(R.id.container, fragment, null);
            transaction.j(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above arrives here and simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
