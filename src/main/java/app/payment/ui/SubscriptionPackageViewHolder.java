/*
 * Binds a subscription-package row and keeps the listener that receives the chosen package. The
 * constructor stores the listener, binds the view, registers the holder on the binding and forces
 * a rebind, so the listener is already set when the binding first sees the holder.
 */
package app.payment.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionPackage;

import app.databinding2.BookInfoBinding;
import app.databinding2.SubscriptionPackageBinding;

import app.payment.option.SubscriptionPackageListener;

import kotlin.jvm.internal.Intrinsics;


public final class SubscriptionPackageViewHolder extends RecyclerView.ViewHolder {
  public static final int DEFAULT_POSITION = 0;

  public final BookInfoBinding binding;

  public final SubscriptionPackageListener packageChosenListener;

  /**
   * Null until assigned from outside this class.
   */
  public SubscriptionPackage selectedPackage;

  public SubscriptionPackageViewHolder(View view, SubscriptionPackageListener onPackageChosen) {
    super(view);
    Intrinsics.checkNotNullParameter(onPackageChosen, "onPackageChosen");
    this.packageChosenListener = onPackageChosen;
    // The subscribtion_package_cell layout must produce a SubscriptionPackageBinding, or the
    // second cast throws a ClassCastException.
    this.binding = (BookInfoBinding)ViewDataBinding.bind(view, R.layout.subscribtion_package_cell, null);
    SubscriptionPackageBinding subscriptionPackageBinding = (SubscriptionPackageBinding)this.binding;
    // The holder is set on the binding before flagging it dirty and calling notifyChange() and requestRebind(), in the
    // same order as the sibling holders.
    subscriptionPackageBinding.holder = this;
    synchronized (subscriptionPackageBinding) {
      subscriptionPackageBinding.mDirtyFlags |= 1L;
    }
    subscriptionPackageBinding.notifyChange();
    subscriptionPackageBinding.requestRebind();
  }
}
