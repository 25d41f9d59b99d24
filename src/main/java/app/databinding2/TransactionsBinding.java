/*
 * Data binding base for a transactions screen with a header and a RecyclerView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.HeaderView;

public abstract class TransactionsBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView transactionsRv;

  /**
   * Unlike the other bindings here, the root comes first and the binding component last;
   * TransactionsScreenBinding passes null in that last position.
   */
  public TransactionsBinding(View _root, RecyclerView transactionsRv, HeaderView header,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.header = header;
    this.transactionsRv = transactionsRv;
  }
}
