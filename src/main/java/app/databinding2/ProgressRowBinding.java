/*
 * View binding for a progress row layout rooted at a ConstraintLayout. The constructor takes the
 * root plus author, date, title, cover and loader views, and stores only the root in a public
 * final field.
 */
package app.databinding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import viewbinding.MultiLayoutViewBinding;

public final class ProgressRowBinding implements MultiLayoutViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ProgressRowBinding(@NonNull ConstraintLayout root, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull ImageView coverImage, @NonNull TextView titleText,
      @NonNull ProgressBar updaterLoader) {
    this.root = root;
  }
}
