/*
 * Shows the account settings screen: onCreateView inflates the layout and binds its views through
 * ButterKnife, onViewCreated fills them from the stored user, and onDestroyView releases the
 * binding. Click and check handling lives in SettingsFragment_ViewBinding, which reads the public
 * viewCreated flag and calls showLogoutDialog. The bound view fields are non-null only between
 * bind and unbind, so any code touching them must run inside that window.
 */
package com.bellador.app.ui.fragments.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;

import listeners.DialogListeners;
import unnamed.LogoutClickListener;
import app.account.UserSessionManager;

public class SettingsFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.notifications)
    public TextView notifications;

    @BindView(R.id.receive_notifications)
    public CheckBox btnReceiveNotifications;

    @BindView(R.id.android_id)
    public TextView mAndroidId;

    @BindView(R.id.subscribe)
    public TextView btnSubscribe;

    @BindView(R.id.my_subscribtion)
    public TextView btnMySubscribtion;

    /**
     * Builds a two-button confirmation dialog. Only the yes button runs LogoutClickListener with
     * the given activity, so cancelling leaves the session as it is.
     */
    public static void showLogoutDialog(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_message);
        builder.setNegativeButton(R.string.cancel, DialogListeners.POSITIVE);
        builder.setPositiveButton(R.string.yes, new LogoutClickListener(activity));
        builder.create().show();
    }

    /**
     * Holds the binding returned by ButterKnife.bind. onDestroyView must unbind it once per bind,
     * because a second unbind on the same binding throws.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Read by the check-change listener on btnReceiveNotifications, which sends nothing to the
     * server while this is false.
     */
    public boolean viewCreated = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifications.setVisibility(View.GONE);
        AppUser user = UserSessionManager.instance.loadUser();
        // Cleared around setChecked so that restoring the saved push setting does not fire an
        // enable or disable request. It is set back to true straight afterwards so later taps by
        // the user are sent.
        viewCreated = false;
        btnReceiveNotifications.setChecked(user.getEnablePushNotifications());
        viewCreated = true;
        boolean isSubscribed = user.isSubscribed();
        // Exactly one of the two subscription rows stays visible: a subscribed user sees the
        // details row, and any other user sees the subscribe row.
        if (isSubscribed) {
            btnSubscribe.setVisibility(View.GONE);
            btnMySubscribtion.setVisibility(View.VISIBLE);
        } else {
            btnMySubscribtion.setVisibility(View.GONE);
            btnSubscribe.setVisibility(View.VISIBLE);
        }
    }

}
