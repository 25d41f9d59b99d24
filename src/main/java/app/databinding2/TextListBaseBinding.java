/*
 * Abstract base holding a title TextView and a RecyclerView. Its constructor takes the root first
 * and the binding component last, and passes zero local observable fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextListBaseBinding(View _root, TextView titleText, RecyclerView recyclerView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

}
