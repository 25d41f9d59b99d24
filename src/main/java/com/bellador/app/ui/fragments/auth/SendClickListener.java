/*
 * Forwards each onClick call to the held fragment's sendClicked; the view binding attaches it to
 * the send view.
 */
package com.bellador.app.ui.fragments.auth;

import bindings.ClickListenerBase;

public final class SendClickListener extends ClickListenerBase {
  public final ForgotPasswordFragment fragment;

  public SendClickListener(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    fragment.sendClicked();
  }
}
