package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView, passed in by the subclass that maps the layout.
 */
public abstract class FragmentWriterQuotesBinding extends n2.e_2 {
  @NonNull
  public final RecyclerView listRv;

  public FragmentWriterQuotesBinding(Object _bindingComponent, View _root, RecyclerView listRv) {
    super(_root, 0, _bindingComponent);
    this.listRv = listRv;
  }
}
