package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the writer list view passed in by the subclass.
 */
public abstract class WritersBaseBinding extends n2.e_2 {

  public final RecyclerView writerList;

  public WritersBaseBinding(Object _bindingComponent, View _root, RecyclerView writerList) {
    super(_root, 0, _bindingComponent);
    this.writerList = writerList;
  }

}
