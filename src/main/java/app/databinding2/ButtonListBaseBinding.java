/*
 * Abstract base that holds an action button and a recycler view supplied by a subclass. It passes
 * zero local observable fields to ViewDataBinding, so no observable values are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

public abstract class ButtonListBaseBinding extends ViewDataBinding {

  public final BelladorButton actionButton;

  public final RecyclerView itemsRecyclerView;

  public ButtonListBaseBinding(Object _bindingComponent, View _root, BelladorButton actionButton,
      RecyclerView itemsRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.itemsRecyclerView = itemsRecyclerView;
  }

}
