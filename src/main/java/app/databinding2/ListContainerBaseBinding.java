/*
 * Abstract base that holds a container layout and a list RecyclerView. Unlike most bases here, its
 * constructor takes the root view first and the binding component last. It passes zero local
 * observable fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ConstraintLayout container;

  public final RecyclerView listRecyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListContainerBaseBinding(View _root, ConstraintLayout container,
      RecyclerView listRecyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.listRecyclerView = listRecyclerView;
  }
}
