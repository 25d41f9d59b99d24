/*
 * Turns a feed post into a bound item view, maps template ids to view-type ids, and picks one
 * author from a post's author map. getBelladorBindedView switches on the post's template id,
 * inflates the matching layout, and calls that view's bind method with the post and the home flag.
 * getTypeId groups the same template ids into integer view types. Both switches must list the same
 * ids, or an id ends up with a view but no type, or a type but no view.
 */
package com.bellador.app.model.api.response.abjjadyah;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddAuthorItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddBookItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddQuoteItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookGotReviewItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookProgressItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookRateItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookReviewItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorReadingNowItemView;

import java.util.HashMap;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public class NewsFeedParamsUtils {


    /**
     * Feed case: behaves like the three-argument form with isForHome set to false.
     */
    public static View getBelladorBindedView(Context context, SinglePostResponse listing) {
        return getBelladorBindedView(context, listing, false);
    }

    /**
     * Each branch inflates a layout with no parent, so the view comes back detached, then casts
     * the layout's root to the custom view class. A layout whose root is another class throws
     * ClassCastException here. For example, template 7 falls into the quote group and gets the
     * add-quote view, while 9 or 10 reaches the default branch.
     */
    public static View getBelladorBindedView(Context context, SinglePostResponse listing, boolean isForHome) {
        // getTemplateId returns an Integer, so a post whose template id is null throws
        // NullPointerException when the switch unboxes it.
        switch (listing.getTemplateId()) {
            case 1:
            case 2:
            // These six template ids share the quote view, and getTypeId gives all of them type 2.
            case 7:
            case 8:
            case 17:
            case 18:
                BelladorAddQuoteItemView quoteView = (BelladorAddQuoteItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_add_quote, null);
                quoteView.bindPost(listing, isForHome);

                return quoteView;
            case 6:
                BelladorBookRateItemView rateView = (BelladorBookRateItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_book_rate, null);
                rateView.bindRate(listing, isForHome);

                return rateView;
            case 4:
                BelladorBookReviewItemView review = (BelladorBookReviewItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_book_review, null);
                review.bindReview(listing, isForHome);

                return review;
            case 14:
                BelladorBookProgressItemView bookProgressItemView = (BelladorBookProgressItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_reading_progress, null);
                bookProgressItemView.bindProgress(listing, isForHome);

                return bookProgressItemView;
            case 5:
                BelladorBookGotReviewItemView gotReview = (BelladorBookGotReviewItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_book_got_review, null);
                gotReview.bind(listing, isForHome);

                return gotReview;
            case 3:
                BelladorReadingNowItemView readView = (BelladorReadingNowItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_reading_now, null);
                readView.bindListing(listing, isForHome);

                return readView;
            case 15:
                BelladorAddAuthorItemView addAuthorItemView = (BelladorAddAuthorItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_add_author, null);
                addAuthorItemView.bindPost(listing, isForHome);

                return addAuthorItemView;
            case 16:

                BelladorAddBookItemView addBookItemView = (BelladorAddBookItemView) LayoutInflater.from(context).inflate(R.layout.item_bellador_add_book, null);
                addBookItemView.bindPost(listing, isForHome);

                return addBookItemView;
            default:
                /*Template ids without a matching view return null.*/
                return null;
        }
    }

    /**
     * Gives the view-type id for a template id, e.g. 7 gives 2, 14 gives 7 and 16 gives 0. Ids
     * that getBelladorBindedView has no view for give -1, so keep the same groups in both switches.
     */
    public static int getTypeId(int templateId) {
        switch (templateId) {
            case 1:
            case 2:
            case 7:
            case 8:
            case 17:
            case 18:
                return 2;
            case 6:
                return 5;
            case 4:
                return 4;
            case 14:
                return 7;
            case 3:
                return 6;

            case 5:
                return 10;
            case 15:
                return 1;
            case 16:
                return 0;


            default:
                return -1;
        }
    }

    /**
     * Returns the first key as a decimal string, or null for a null or empty map. For example, a
     * map holding only 42L gives "42". With several entries, which key comes first follows HashMap
     * iteration order, not the order in the JSON.
     */
    public static String getAuthorIdFromHashMap(HashMap<Long, String> Authors) {
        if (Authors == null || Authors.size() == 0) {
            return null;
        }
        Object[] keys = Authors.keySet().toArray();
        return String.valueOf(keys[0]);
    }

    /**
     * Works like the id helper but reads the values and returns the first author name. A null or
     * empty map gives the placeholder "---" instead of null, so callers always receive a non-null
     * string.
     */
    public static String getAuthorNameFromHashMap(HashMap<Long, String> Authors) {
        if (Authors == null || Authors.size() == 0)
            return "---";


        Object[] keys = Authors.values().toArray();
        return String.valueOf(keys[0]);
    }
}
