/*
 * Binds the eight notification icons of the notification settings layout into a
 * SettingsNotificationsFragment. Each icon gets a click handler that flips one stored preference
 * and redraws that icon. Each icon is paired with a fixed key, and the same key goes to both
 * togglePreference and updateIcon, so the icon shows the value just written. This object also
 * keeps the clickable views so that unbind can detach their listeners.
 */
package com.bellador.app.ui.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bellador.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsNotificationsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding is already released, and a further unbind throws.
   */
  public SettingsNotificationsFragment target;

  public View belladorEmailView;

  public View belladorMobileView;

  public View agreeEmailView;

  public View agreeMobileView;

  public View commentEmailView;

  public View commentMobileView;

  public View shareEmailView;

  public View shareMobileView;

  @UiThread
  public SettingsNotificationsFragment_ViewBinding(final SettingsNotificationsFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws an IllegalStateException if the id is missing, and findRequiredViewAsType
    // throws if the view is not an ImageView. Either one stops binding here.
    view = Utils.findRequiredView(source, R.id.abjjademail, "field 'abjjademail' and method 'belladorEmail'");
    target.abjjademail = Utils.findRequiredViewAsType(view, R.id.abjjademail, "field 'abjjademail'", ImageView.class);
    belladorEmailView = view;
    // togglePreference must run before updateIcon, because updateIcon is given target.checked,
    // which the toggle has just set. In the other order the icon would show the previous value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_BELLADOR_EMAIL");
        // For example, with nothing stored yet, the first tap stores true and shows the selected
        // email icon. A second tap stores false and brings back the plain email icon.
        target.updateIcon(target.abjjademail, "PREFS_NOTIFICATIONS_BELLADOR_EMAIL", target.checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.abjjadmobile, "field 'abjjadmobile' and method 'belladorMobile'");
    target.abjjadmobile = Utils.findRequiredViewAsType(view, R.id.abjjadmobile, "field 'abjjadmobile'", ImageView.class);
    belladorMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_BELLADOR_MOBILE");
        target.updateIcon(target.abjjadmobile, "PREFS_NOTIFICATIONS_BELLADOR_MOBILE", target.checked);
      }
    });
    // The remaining pairs follow the same pattern. Each key string must match a case in
    // updateIcon, or the icon will not change after a tap even though the preference does.
    view = Utils.findRequiredView(source, R.id.agreeemail, "field 'agreeemail' and method 'agreeEmail'");
    target.agreeemail = Utils.findRequiredViewAsType(view, R.id.agreeemail, "field 'agreeemail'", ImageView.class);
    agreeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_AGREE_EMAIL");
        target.updateIcon(target.agreeemail, "PREFS_NOTIFICATIONS_AGREE_EMAIL", target.checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreemobile, "field 'agreemobile' and method 'agreeMobile'");
    target.agreemobile = Utils.findRequiredViewAsType(view, R.id.agreemobile, "field 'agreemobile'", ImageView.class);
    agreeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_AGREE_MOBILE");
        target.updateIcon(target.agreemobile, "PREFS_NOTIFICATIONS_AGREE_MOBILE", target.checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentemail, "field 'commentemail' and method 'commentEmail'");
    target.commentemail = Utils.findRequiredViewAsType(view, R.id.commentemail, "field 'commentemail'", ImageView.class);
    commentEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_COMMENT_EMAIL");
        target.updateIcon(target.commentemail, "PREFS_NOTIFICATIONS_COMMENT_EMAIL", target.checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentmobile, "field 'commentmobile' and method 'commentMobile'");
    target.commentmobile = Utils.findRequiredViewAsType(view, R.id.commentmobile, "field 'commentmobile'", ImageView.class);
    commentMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_COMMENT_MOBILE");
        target.updateIcon(target.commentmobile, "PREFS_NOTIFICATIONS_COMMENT_MOBILE", target.checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareemail, "field 'shareemail' and method 'shareEmail'");
    target.shareemail = Utils.findRequiredViewAsType(view, R.id.shareemail, "field 'shareemail'", ImageView.class);
    shareEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_SHARE_EMAIL");
        target.updateIcon(target.shareemail, "PREFS_NOTIFICATIONS_SHARE_EMAIL", target.checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharemobile, "field 'sharemobile' and method 'shareMobile'");
    target.sharemobile = Utils.findRequiredViewAsType(view, R.id.sharemobile, "field 'sharemobile'", ImageView.class);
    shareMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View couldNotCastView) {
        target.togglePreference("PREFS_NOTIFICATIONS_SHARE_MOBILE");
        target.updateIcon(target.sharemobile, "PREFS_NOTIFICATIONS_SHARE_MOBILE", target.checked);
      }
    });
  }

  /**
   * Clears target first so that a repeated call throws. It then nulls the eight icon fields in the
   * fragment and removes every click listener, because each anonymous listener holds the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsNotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abjjademail = null;
    target.abjjadmobile = null;
    target.agreeemail = null;
    target.agreemobile = null;
    target.commentemail = null;
    target.commentmobile = null;
    target.shareemail = null;
    target.sharemobile = null;

    // The listeners are removed from the views stored at bind time, which are the same objects as
    // the icon fields just nulled.
    belladorEmailView.setOnClickListener(null);
    belladorEmailView = null;
    belladorMobileView.setOnClickListener(null);
    belladorMobileView = null;
    agreeEmailView.setOnClickListener(null);
    agreeEmailView = null;
    agreeMobileView.setOnClickListener(null);
    agreeMobileView = null;
    commentEmailView.setOnClickListener(null);
    commentEmailView = null;
    commentMobileView.setOnClickListener(null);
    commentMobileView = null;
    shareEmailView.setOnClickListener(null);
    shareEmailView = null;
    shareMobileView.setOnClickListener(null);
    shareMobileView = null;
  }
}
