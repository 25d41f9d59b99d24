/*
 * View binding for a progress card layout whose root is a ConstraintLayout. Of the views passed to
 * the constructor, only the root is stored, as a public final field.
 */
package app.databinding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import viewbinding.MultiLayoutViewBinding;

public final class ProgressCardBinding implements MultiLayoutViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ProgressCardBinding(@NonNull ConstraintLayout root, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull ImageView coverImage, @NonNull TextView titleText,
      @NonNull ProgressBar updaterLoader) {
    this.root = root;
  }
}
