/*
 * Data binding base for a section header holding a single TextView, plus a DEFAULT_VALUE constant
 * of 0 set in the static initializer.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SectionTitleBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView sectionTitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public SectionTitleBinding(Object _bindingComponent, View _root, TextView sectionTitleText) {
    super(_bindingComponent, _root, 0);
    this.sectionTitleText = sectionTitleText;
  }
}
