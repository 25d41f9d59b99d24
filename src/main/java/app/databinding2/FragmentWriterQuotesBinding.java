/*
 * Data binding base for a layout whose only bound view is one RecyclerView, stored final from the
 * constructor; the 0 passed up means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWriterQuotesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRv;

  public FragmentWriterQuotesBinding(Object _bindingComponent, View _root, RecyclerView listRv) {
    super(_bindingComponent, _root, 0);
    this.listRv = listRv;
  }
}
