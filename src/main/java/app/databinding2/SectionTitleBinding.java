package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SectionTitleBinding extends n2.e_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView sectionTitleText;

  static {
    // Assigned in a static block, so callers read the field at run time instead of inlining 0.
    DEFAULT_VALUE = 0;
  }

  public SectionTitleBinding(Object _bindingComponent, View _root, TextView sectionTitleText) {
    super(_root, 0, _bindingComponent);
    this.sectionTitleText = sectionTitleText;
  }
}
