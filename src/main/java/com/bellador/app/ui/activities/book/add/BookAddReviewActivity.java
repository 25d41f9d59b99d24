/*
 * Opens one of two input screens for a single book, chosen by an int extra. When EXTRA_TYPE is 1
 * it shows a review-posting fragment, and otherwise it shows a quote fragment. On first creation
 * it reads a serialized BookBrowseData from EXTRA_ITEM, titles the screen with the book title,
 * sets up a title-only action bar and adds the chosen fragment into R.id.container. If the extras
 * or the item are missing, the container stays empty while the activity stays open.
 */
package com.bellador.app.ui.activities.book.add;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.fragments.add.AddReviewPostFragment;

import app.base.RtlBaseActivity;

import quotes.QuoteFragmentFactory;

import app.util4.AppUtils;

public class BookAddReviewActivity extends RtlBaseActivity {


    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_add_review);

        if (getActionBar() != null)
            getActionBar().setDisplayHomeAsUpEnabled(true);


        // Fragments are added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            BookBrowseData bundle = null;

            if (getIntent() == null || getIntent().getExtras() == null)
                return;

            bundle = (BookBrowseData) getIntent().getExtras().getSerializable("EXTRA_ITEM");

            // getInt returns 0 when the key is absent, and 0 sends the flow to the quote branch.
            int type = getIntent().getExtras().getInt("EXTRA_TYPE");

            if (bundle == null)
                return;


            setTitle(bundle.bookTitle);

            // Only the exact value 1 picks the review screen; 0, 2 or any other value falls
            // through to the quote screen.
            if (type == 1) {
                AppUtils.setupTitleOnlyActionBar(this, getActionBar(), getString(R.string.add_review));

                FragmentManager fragmentManager = getSupportFragmentManager();
                a_2 transaction = new a_2(fragmentManager);
                transaction.f(R.id.container, AddReviewPostFragment.newInstance(
                                bundle.bookId,
                                bundle.sourceRecordId,
                                bundle.authorName,
                                bundle.bookTitle,
                                bundle.imageUrl,
                                bundle.memberRating,
                                bundle.ratingAvg,
                                bundle.ratingCount,
                                bundle.listing
                        ), null);
                transaction.j(true);
            } else {
                AppUtils.setupTitleOnlyActionBar(this, getActionBar(), getString(R.string.add_quote));

                FragmentManager fragmentManager = getSupportFragmentManager();
                a_2 transaction = new a_2(fragmentManager);
                // The numeric id is turned into text, so a bookId of 42 is passed as "42", with an
                // empty string as the second argument.
                transaction.f(R.id.container, QuoteFragmentFactory.create(String.valueOf(bundle.bookId), ""), null);
                transaction.setCustomAnimations(R.animator.intro_slide_in, R.animator.intro_slide_out, 0, 0);
                transaction.j(true);
            }


        }



    }


}
