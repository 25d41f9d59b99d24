/*
 * Binds a new-book list row to its data-binding object and keeps the ActionSource it was created
 * with. Unlike the sibling holders, the constructor neither hands itself to the binding nor
 * requests a rebind; book stays null until assigned.
 */
package app.payment.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import app.databinding2.NewBookItemBinding;

import app.parcel.ActionSource;

import kotlin.jvm.internal.Intrinsics;


public final class NewBookViewHolder extends RecyclerView.ViewHolder {
  public static final int DEFAULT_POSITION = 0;

  public final ActionSource actionSource;

  public final NewBookItemBinding binding;

  public MainPageBookResponse book;

  public NewBookViewHolder(View view, ActionSource actionSource) {
    super(view);
    Intrinsics.checkNotNullParameter(actionSource, "actionSource");
    this.actionSource = actionSource;
    this.binding = (NewBookItemBinding)ViewDataBinding.bind(view, R.layout.new_book_item, null);
  }
}
