/*
 * Abstract base that holds the writer list RecyclerView and passes zero local observable fields to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WritersBaseBinding extends ViewDataBinding {

  public final RecyclerView writerList;

  public WritersBaseBinding(Object _bindingComponent, View _root, RecyclerView writerList) {
    super(_bindingComponent, _root, 0);
    this.writerList = writerList;
  }

}
