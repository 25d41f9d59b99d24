/*
 * Binds the SubscribeView with id locked_book_modal into the fragment's subscribeView field, and
 * clears that field on unbind, which throws if called a second time. That id is the one
 * SubscribeView's close handler checks before removing the locked book modal fragment.
 */
package com.bellador.app.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.subscribe.SubscribeView;

import butterknife.internal.Utils;

public final class BookDownloadLockedFailureFragment_ViewBinding implements Unbinder {
  public BookDownloadLockedFailureFragment target;

  @UiThread
  public BookDownloadLockedFailureFragment_ViewBinding(BookDownloadLockedFailureFragment target,
      View source) {
    this.target = target;

    target.subscribeView = Utils.castView(Utils.findRequiredView(source, R.id.locked_book_modal, "field 'subscribeView'"), R.id.locked_book_modal, "field 'subscribeView'", SubscribeView.class);
  }

  @Override
  public void unbind() {
    BookDownloadLockedFailureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeView = null;
  }
}
