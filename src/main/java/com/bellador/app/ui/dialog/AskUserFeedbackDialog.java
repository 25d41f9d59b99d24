/*
 * Shows a dialog that asks whether the user wants to review the app, and remembers when they put
 * the question off. onCreateView inflates and binds the layout, applies the font and styles the
 * window. It then wires the no and yes buttons to AskUserFeedbackClickListener, with flags 0 and
 * 1. On dismissal, while remindLater is true, it saves the current time under
 * "date_reminder_pressed" in a private preferences file named after the package plus "appRate".
 */
package com.bellador.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;
import com.bumptech.glide.g_2;

import y9.AskUserFeedbackClickListener;

import app.book.navigation.FontHelper;

import logging.AppLogger;

/**
 * This class asks the user whether they want to leave a review of this application or not
 */
public final class AskUserFeedbackDialog extends DialogFragment {
    /**
     * Flag passed to the listener of the no button; the yes button gets 1.
     */
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.no_review)
    public TextView noReview;
    @BindView(R.id.yes_review)
    public TextView yesReview;
    /**
     * Starts true, so a dismissal records a reminder time unless the flag has been cleared first.
     */
    public boolean remindLater = true;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.ask_user_feedback_dialog, container);
        ButterKnife.bind(this, view);
        FontHelper.applyToViewGroup((ViewGroup) view);
        // getDialog() is null when the fragment is not shown as a dialog, so the window styling is
        // skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.anim);
            // requestFeature has to run before the dialog's content is set, which is why it is
            // called here during view creation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        g_2.o0(noReview);
        g_2.o0(yesReview);
        noReview.setOnClickListener(new AskUserFeedbackClickListener(this, DEFAULT_FLAG));
        yesReview.setOnClickListener(new AskUserFeedbackClickListener(this, 1));
        return view;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        if (remindLater) {
            // If the fragment is no longer attached to an activity, no timestamp is saved.
            Context context = getActivity();

            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "appRate", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("date_reminder_pressed", System.currentTimeMillis());
                // apply() writes the preference in the background without blocking the dismissal.
                editor.apply();
                AppLogger.INSTANCE.log("remind me later");
            }
        }
    }
}
