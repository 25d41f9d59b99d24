package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

/**
 * Holds an action button and a list of items.
 */
public abstract class ButtonListBaseBinding extends n2.e_2 {

  public final BelladorButton actionButton;

  public final RecyclerView itemsRecyclerView;

  public ButtonListBaseBinding(Object _bindingComponent, View _root, BelladorButton actionButton,
      RecyclerView itemsRecyclerView) {
    super(_root, 0, _bindingComponent);
    this.actionButton = actionButton;
    this.itemsRecyclerView = itemsRecyclerView;
  }

}
