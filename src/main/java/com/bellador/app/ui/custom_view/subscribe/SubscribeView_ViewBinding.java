/*
 * Binds a SubscribeView to the child views of its inflated layout and wires up their click
 * handlers. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. The four clickable views are also kept in this binding's own fields so
 * unbind can detach their listeners later. A click on the close icon removes whichever hosting
 * modal fragment matches the view's id, while the terms, privacy and promo code views each start a
 * new activity. unbind clears the target's fields and those listeners, and can run only once per
 * binding.
 */
package com.bellador.app.ui.custom_view.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.activities.other.WebViewActivity;
import com.bellador.app.ui.activities.subscribe.PromoCodeActivity;
import com.google.android.flexbox.FlexboxLayout;

import unnamed.ActivityProvider;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscribeView_ViewBinding implements Unbinder {
  public SubscribeView target;

  /**
   * Held only so unbind can clear its click listener; the target's own closeIcon field is nulled
   * separately.
   */
  public View closeIconView;

  public View privacyPolicyView;

  public View termsOfUseView;

  public View promoCodeView;

  @UiThread
  public SubscribeView_ViewBinding(final SubscribeView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here during binding rather than later on a click.
    target.freeMonthText = Utils.castView(Utils.findRequiredView(source, R.id.free_month_text, "field 'freeMonthText'"), R.id.free_month_text, "field 'freeMonthText'", TextView.class);
    target.footerText = Utils.castView(Utils.findRequiredView(source, R.id.footer_text, "field 'footerText'"), R.id.footer_text, "field 'footerText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onCloseIconClicked'");
    target.closeIcon = Utils.castView(view, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    closeIconView = view;
    // DebouncingOnClickListener forwards the click to doClick and drops rapid repeats, so a double
    // tap does not run the fragment removal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Removes the modal fragment that hosts this view
        if (target.getId() == R.id.locked_book_modal) {
          Activity activity = ActivityProvider.getCurrentActivity();
          // Fragment transactions are skipped when no activity is current or the current one is
          // finishing or destroyed.
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager fragmentManager = ActivityProvider.getCurrentActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag("book_download_locked_mdoal");
            // Removal and popBackStack happen only when a fragment with the tag is found;
            // popBackStack is asynchronous and runs after the removal is committed.
            if (fragment != null) {
              transaction.remove(fragment);
              transaction.commit();
              fragmentManager.popBackStack();
            }
          }
        } else if (target.getId() == R.id.first_time_modal) {
          FragmentActivity activity = ActivityProvider.getCurrentActivity();
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag("first_time_modal");
            if (fragment != null) {
              transaction.remove(fragment);
              transaction.commit();
              fragmentManager.popBackStack();
            }
          }
        }
      }
    });
    // readText is kept as a plain View, so it gets no cast and no click handler.
    target.readText = Utils.findRequiredView(source, R.id.read_text, "field 'readText'");
    view = Utils.findRequiredView(source, R.id.terms_of_use_text, "field 'termsOfUseText' and method 'onTermsOfUseClicked'");
    target.termsOfUseText = Utils.castView(view, R.id.terms_of_use_text, "field 'termsOfUseText'", TextView.class);
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Terms and privacy both open WebViewActivity, passing the localized title and the page
        // address as the EXTRA_TITLE and EXTRA_URL extras.
        Intent intent = new Intent(target.getContext(), WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", target.getContext().getResources().getString(R.string.terms_of_use));
        intent.putExtra("EXTRA_URL", "https://www.reader.example/static/terms");
        target.getContext().startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_text, "field 'privacyPolicyText' and method 'onPrivacyPolicyClicked'");
    target.privacyPolicyText = Utils.castView(view, R.id.privacy_policy_text, "field 'privacyPolicyText'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Intent intent = new Intent(target.getContext(), WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", target.getContext().getResources().getString(R.string.privacy_policy));
        intent.putExtra("EXTRA_URL", "https://www.reader.example/static/privacy");
        target.getContext().startActivity(intent);
      }
    });
    target.this_book_is_available_title_label = Utils.castView(Utils.findRequiredView(source, R.id.this_book_is_available_title_label, "field 'this_book_is_available_title_label'"), R.id.this_book_is_available_title_label, "field 'this_book_is_available_title_label'", TextView.class);
    target.read_it_through = Utils.castView(Utils.findRequiredView(source, R.id.read_it_through, "field 'read_it_through'"), R.id.read_it_through, "field 'read_it_through'", TextView.class);
    target.loadingBar = Utils.castView(Utils.findRequiredView(source, R.id.load_bar, "field 'loadingBar'"), R.id.load_bar, "field 'loadingBar'", ProgressBar.class);
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root, "field 'rootView'"), R.id.root, "field 'rootView'", FlexboxLayout.class);
    // The promo code view has no matching field on the target; it is looked up only to attach the
    // click handler, which unbind later detaches.
    view = Utils.findRequiredView(source, R.id.PromoCode, "method 'onPromoCodeClicked'");
    promoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Intent intent = new Intent(target.getContext(), PromoCodeActivity.class);
        target.getContext().startActivity(intent);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeView target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeMonthText = null;
    target.footerText = null;
    target.closeIcon = null;
    target.readText = null;
    target.termsOfUseText = null;
    target.privacyPolicyText = null;
    target.this_book_is_available_title_label = null;
    target.read_it_through = null;
    target.loadingBar = null;
    target.rootView = null;

    // The anonymous listeners capture the target, so clearing them stops these views from holding
    // a reference to the unbound SubscribeView.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    promoCodeView.setOnClickListener(null);
    promoCodeView = null;
  }
}
