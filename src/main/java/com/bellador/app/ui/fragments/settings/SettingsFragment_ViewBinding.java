/*
 * Wires each view of the settings layout to a SettingsFragment. The constructor looks up each
 * required view by id, stores typed views into the fragment's public fields, and attaches click or
 * check listeners. Those listeners open other screens, show the logout dialog or call the
 * push-notification API. This object keeps its own references to the clickable views so that
 * unbind can detach their listeners and drop them. Construction and unbind run on the UI thread;
 * the constructor needs the inflated layout, and unbind may run only once.
 */
package com.bellador.app.ui.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.activities.other.WebViewActivity;
import com.bellador.app.ui.activities.setting.EditAccountActivity;
import com.bellador.app.ui.activities.setting.EditProfileActivity;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.bellador.app.ui.activities.setting.MySubscriptionDetailsActivity;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;
import com.instabug.library.Instabug;

import unnamed.ApiClient;
import butterknife.internal.DebouncingOnClickListener;
import notifications.NotificationToggleCallback;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  public SettingsFragment target;

  public View notificationsView;

  public View termsView;

  public View receiveNotificationsView;

  public View subscribeView;

  public View mySubscriptionView;

  public View logoutView;

  public View privacyView;

  public View editProfileView;

  public View editConnectivityView;

  public View reportBugView;

  public View editAccountView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description when the id
    // is missing from the layout, so a layout without the row fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'notifications'");
    target.notifications = Utils.findRequiredViewAsType(view, R.id.notifications, "field 'notifications'", TextView.class);
    notificationsView = view;
    // The debouncing listener drops a click that comes right after a handled one, so a quick
    // double tap commits one transaction, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        // Replaces whatever is in the activity's container with a fresh notifications screen. The
        // transaction goes on the back stack under SettingsFragment's simple name, so pressing
        // back returns to the settings screen.
        FragmentTransaction ft = target.getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new SettingsNotificationsFragment();
        fragment.setArguments(new Bundle());
        ft.replace(R.id.container, fragment)
                .addToBackStack(SettingsFragment.class.getSimpleName())
                .commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "field 'btnTerms' and method 'openTerms'");
    // The terms row is checked for presence and type but not stored in the fragment, since only
    // its listener needs it.
    Utils.findRequiredViewAsType(view, R.id.terms, "field 'btnTerms'", TextView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        // Opens the in-app web view, passing a localized title and the fixed terms address as
        // extras.
        Intent intent = new Intent(target.getActivity(), WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", target.getResources().getString(R.string.terms_of_use));
        intent.putExtra("EXTRA_URL", "https://www.app.example/static/terms");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_notifications, "field 'btnReceiveNotifications' and method 'enableNotificationsChanged'");
    target.btnReceiveNotifications = Utils.findRequiredViewAsType(view, R.id.receive_notifications, "field 'btnReceiveNotifications'", CheckBox.class);
    receiveNotificationsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Runs for user taps and also for programmatic setChecked calls that change the state. The
      // new value picks the enable or disable endpoint, and the request is queued asynchronously
      // with a callback that is told which state was requested.
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // changes made while the view restores the user's state are not sent
        if (target.viewCreated) {
          (isChecked ? ApiClient.getService(target.getActivity()).enablePushNotifications("")
                  : ApiClient.getService(target.getActivity()).disablePushNotifications(""))
                  .enqueue(new NotificationToggleCallback(isChecked));
        }
      }
    });
    // Bound as a field only, with no listener attached, so unbind has nothing to detach for it.
    view = Utils.findRequiredView(source, R.id.android_id, "field 'mAndroidId'");
    target.mAndroidId = Utils.findRequiredViewAsType(view, R.id.android_id, "field 'mAndroidId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe, "field 'btnSubscribe' and method 'openSubscribe'");
    target.btnSubscribe = Utils.findRequiredViewAsType(view, R.id.subscribe, "field 'btnSubscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.startActivity(new Intent(target.getActivity(), SubscribeActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscribtion, "field 'btnMySubscribtion' and method 'openMySubscribtion'");
    target.btnMySubscribtion = Utils.findRequiredViewAsType(view, R.id.my_subscribtion, "field 'btnMySubscribtion'", TextView.class);
    mySubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.startActivity(new Intent(target.getActivity(), MySubscriptionDetailsActivity.class));
      }
    });
    // The logout row has no fragment field. Its click only shows the confirmation dialog, and
    // logging out happens only if the user confirms.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        SettingsFragment.showLogoutDialog(target.getActivity());
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'openPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        // Uses the same web view as the terms row, with the privacy title and address.
        Intent intent = new Intent(target.getActivity(), WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", target.getResources().getString(R.string.privacy_policy));
        intent.putExtra("EXTRA_URL", "https://www.app.example/static/privacy");
        target.startActivity(intent);
      }
    });
    // The edit profile, connectivity and account rows each start their activity with no extras.
    // The report row shows the Instabug screen instead.
    view = Utils.findRequiredView(source, R.id.edit_profile, "method 'openEditProfile'");
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.startActivity(new Intent(target.getActivity(), EditProfileActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_connectivity, "method 'openEditConnectivity'");
    editConnectivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.startActivity(new Intent(target.getActivity(), EditSocialConnectivityActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.report_bug, "method 'reportBug'");
    reportBugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        Instabug.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_account, "method 'openEditAccount'");
    editAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.startActivity(new Intent(target.getActivity(), EditAccountActivity.class));
      }
    });
  }

  /**
   * Clears target first so that a second call throws instead of running twice. It then nulls the
   * fragment's view fields so the fragment keeps no views after its view is destroyed. Last, it
   * removes every listener, because each anonymous listener captures the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifications = null;
    target.btnReceiveNotifications = null;
    target.mAndroidId = null;
    target.btnSubscribe = null;
    target.btnMySubscribtion = null;

    notificationsView.setOnClickListener(null);
    notificationsView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    ((CompoundButton) receiveNotificationsView).setOnCheckedChangeListener(null);
    receiveNotificationsView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    mySubscriptionView.setOnClickListener(null);
    mySubscriptionView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    editConnectivityView.setOnClickListener(null);
    editConnectivityView = null;
    reportBugView.setOnClickListener(null);
    reportBugView = null;
    editAccountView.setOnClickListener(null);
    editAccountView = null;
  }
}
