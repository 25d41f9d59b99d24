/*
 * Looks up the fragment's email field and send view inside the given root view and attaches a
 * SendClickListener so send clicks reach sendClicked; unbind clears both.
 */
package com.bellador.app.ui.fragments.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.bellador.app.R;

import butterknife.internal.Utils;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment target;

  public View sendView;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'sendClicked'");
    sendView = view;
    view.setOnClickListener(new SendClickListener(target));
  }

  @Override
  public final void unbind() {
    ForgotPasswordFragment target = this.target;
    // Unbinding is allowed once only, because target is nulled below and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    // Removing the listener drops the view's path back to the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
