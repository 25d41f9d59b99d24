/*
 * Binds a country-code list row to its data-binding object and keeps the selection listener for
 * the binding to reach. The constructor binds the row view, registers the holder on the binding
 * and forces a first rebind; countryCode stays null until something assigns it.
 */
package app.payment.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.help.OnCountryCodeSelectedListener;

import com.bellador.app.R;
import com.bellador.app.model.common.CountryCode;

import app.databinding2.ThreeTextBinding;
import app.databinding2.CountryCodeItemBinding;

import kotlin.jvm.internal.Intrinsics;


public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
  public CountryCode countryCode;

  public final OnCountryCodeSelectedListener countryCodeListener;

  public final ThreeTextBinding binding;

  public CountryCodeViewHolder(View view, OnCountryCodeSelectedListener onCountryCodeSelected) {
    super(view);
    Intrinsics.checkNotNullParameter(onCountryCodeSelected, "onCountryCodeSelected");
    this.countryCodeListener = onCountryCodeSelected;
    // bind() must return the binding class of the country_code_cell layout here; both casts assume
    // it is a CountryCodeItemBinding, and any other class throws a ClassCastException.
    this.binding = (ThreeTextBinding)ViewDataBinding.bind(view, R.layout.country_code_cell, null);
    CountryCodeItemBinding bindingImpl = (CountryCodeItemBinding)this.binding;
    // The holder is handed to the binding before it is flagged dirty and notifyChange() and requestRebind() run, the same
    // order every holder here uses.
    bindingImpl.selectedItem = this;
    // Bit 1 of dirtyFlags is set while holding the binding's own lock, so the update cannot
    // interleave with other code that synchronizes on the same object.
    synchronized (bindingImpl) {
      bindingImpl.dirtyFlags |= 1L;
    }
    bindingImpl.notifyChange();
    bindingImpl.requestRebind();
  }
}
