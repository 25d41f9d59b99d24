/*
 * Shows a dialog where the user picks a star rating for a book and sends it to the server.
 * newInstance stores the book id and the starting rating in the arguments, onCreate reads them
 * back, and onViewCreated puts the rating on the bar. The rate click checks the range, shows a
 * progress dialog and enqueues addRateToBook with a RateResponseCallback. That callback gets this
 * fragment, the dialog and the chosen value. The cancel click only closes the dialog.
 */
package com.bellador.app.ui.fragments.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;

import app.errors.ErrorReporter;
import app.book.navigation.FontHelper;
import app.ui.rate.OnRatedListener;
import app.ui.rate.RateResponseCallback;
import app.network.ApiFactory;

import logging.AppLogger;
import logging.Logger2;

/**
 * Dialog for rating a book
 */
public class AddRateFragment extends DialogFragment {
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    /**
     * Set in onAttach from the attaching context.
     */
    public Activity activity;
    public OnRatedListener ratingCallback;

    public double rate;
    /**
     * Read back from EXTRA_ITEM; it becomes 0 when the key is missing, because Bundle.getLong
     * defaults to 0.
     */
    public Long itemId;

    public Unbinder unbinder;


    /**
     * Creates dialog fragment
     * @param itemId ID of book
     * @param rate rate value to initialize {@link AddRateFragment#ratingBar}
     * @return {@link AddRateFragment} instance
     */
    public static AddRateFragment newInstance(Long itemId, double rate) {
        AddRateFragment rateFmt = new AddRateFragment();
        Bundle args = new Bundle();
        // A null itemId throws NullPointerException when unboxed for putLong; the exception is
        // reported and the key left out, so onCreate later reads 0.
        try {
            args.putLong("EXTRA_ITEM", itemId);
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        args.putDouble("EXTRA_RATE", rate);
        rateFmt.setArguments(args);

        return rateFmt;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity; any other type makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar; theme 0 keeps the default theme for that
        // style.
        setStyle(STYLE_NO_TITLE, 0);
        if (getArguments() != null) {
            this.itemId = getArguments().getLong("EXTRA_ITEM");
            this.rate = getArguments().getDouble("EXTRA_RATE");
            Logger2 logger = AppLogger.logger;
            logger.tag("Rate");
            logger.log("rate " + this.rate);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.bellador.app.R.layout.dialog_add_rate, container, false);
        unbinder = ButterKnife.bind(this, view);
        FontHelper.applyToViewGroup((ViewGroup) view);
        return view;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ratingBar.setRating((float) rate);
    }

    @OnClick(R.id.rate)
    public void rate() {
        final float sendRate = ratingBar.getRating();
        // Only a rating with 0 < rating <= 5 is accepted, so a bar left at zero shows the
        // invalid-rating toast and sends nothing.
        if (sendRate <= 0.0f || sendRate > 5.0f) {
            Toast.makeText(this.getContext(), R.string.rating_invalide, Toast.LENGTH_LONG).show();
        } else {
            Context context = getActivity();
            ProgressDialog dialog;
            if (context == null) {
                dialog = null;
            } else {
                dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.loading));
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
            // The request carries the rating truncated to int, so 3.5 stars is sent as 3 while the
            // callback gets 3.5 in sendRate; dialog is null when there was no activity.
            ApiFactory.getDefaultApi(getActivity()).addRateToBook(new AddRateToBookRequest(itemId, (int) ratingBar.getRating())).enqueue(new RateResponseCallback(this, dialog, sendRate));
        }
    }


    @OnClick(R.id.cancel)
    public void cancel() {
        // requireDialog throws IllegalStateException if the fragment is not being shown as a
        // dialog.
        requireDialog().dismiss();
    }
}
