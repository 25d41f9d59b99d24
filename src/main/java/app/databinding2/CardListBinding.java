/*
 * Data binding base for a card holding one RecyclerView, with a static inflate that builds the
 * binding straight from a layout resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
  /** Inflates fragment_select_phone_number_dialog, the layout this binding's implementation binds. */
  public static CardListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // inflateInternal is generic, so its result is cast to CardListBinding from the return type,
    // and a layout that yields another binding class fails that cast at run time. The view joins
    // parent only when attachToParent is true.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bellador.app.R.layout.fragment_select_phone_number_dialog, parent, attachToParent, null);
  }

  public static final int DEFAULT_VALUE;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RecyclerView itemsRv;

  static {
    DEFAULT_VALUE = 0;
  }

  public CardListBinding(Object _bindingComponent, View _root, CardView cardContainer,
      RecyclerView itemsRv) {
    super(_bindingComponent, _root, 0);
    this.cardContainer = cardContainer;
    this.itemsRv = itemsRv;
  }
}
