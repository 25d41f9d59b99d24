/*
 * Reacts to connectivity broadcasts by showing or dismissing a "no internet" alert over the
 * visible activity. The reader and login screens, finishing or destroyed activities, and the
 * tabbed screen's second tab are skipped. When there is no active network, it reuses one static
 * dialog while the visible activity stays the same and rebuilds it otherwise. When a network
 * exists, it dismisses that dialog if it is showing. Failures to show or dismiss are logged
 * instead of thrown.
 */
package com.bellador.app.view_model.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.reader.ui.activity.ReaderActivity;

import unnamed.ActivityProvider;
import unnamed.ErrorLogger;
import unnamed.InternetDownClickListener;

public class NetworkStateChangeReceiver extends BroadcastReceiver {
    /**
     * Static, so all receiver instances share one builder and dialog. They are rebuilt whenever the
     * visible activity differs from the one the dialog was created for.
     */
    public volatile static AlertDialog.Builder dialogBuilder;
    public volatile static AlertDialog dialog;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final ConnectivityManager connectivityManager = ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        final Activity currentVisibleActivity = ActivityProvider.getCurrentActivity();

        if(currentVisibleActivity!=null) {
            if (currentVisibleActivity instanceof MainTabbedActivity){
                final MainTabbedActivity tabbedActivity = ((MainTabbedActivity) currentVisibleActivity);
                final ViewPager2 viewPager = tabbedActivity.binding != null ? tabbedActivity.binding.viewPager : null;
                // With no binding or pager the index defaults to 0, so the check below proceeds as
                // on the first tab.
                final int currentIndex = viewPager != null ? viewPager.getCurrentItem(): 0;
                // No connectivity dialog while the second tab is shown
                if(currentIndex == 1)
                    return;
            }

            if (!(currentVisibleActivity instanceof ReaderActivity)
                    && !(currentVisibleActivity instanceof LoginActivity)
                    && !(currentVisibleActivity.isFinishing())
                    && !(currentVisibleActivity.isDestroyed())
            ) {

                if (activeNetwork == null) {
                    // A dialog is tied to the activity it was built from, so it is reused only
                    // while that activity is still the visible one.
                    if (dialog == null || dialog.getOwnerActivity() != currentVisibleActivity) {
                        dialogBuilder = new AlertDialog.Builder(currentVisibleActivity);
                        dialogBuilder.setMessage(R.string.internet_down);

                        dialogBuilder.setPositiveButton(R.string.ok, new InternetDownClickListener(currentVisibleActivity));

                        dialogBuilder.setNegativeButton(R.string.cancel, null);

                        dialog = dialogBuilder.create();
                        dialog.setOwnerActivity(currentVisibleActivity);
                    }

                    // This keeps a repeated broadcast from showing the same dialog twice.
                    if (!dialog.isShowing()) {
                        // Showing can fail once the activity's window is gone, so the error is
                        // logged instead of crashing the receiver.
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                } else if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }
        }
    }
}
