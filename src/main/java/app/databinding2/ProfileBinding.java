/*
 * Data binding base for a profile screen: a header bar, an avatar, a loading animation, a scroll
 * container with a content layout, two RecyclerViews, an actions layout and six text views. All
 * fourteen views come in through the constructor and are kept in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.ProfileBarView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProfileBarView profileHeader;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView secondaryRv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  /**
   * Parameter order differs from field order; six parameters share the TextView type and two share
   * RecyclerView. The subclass must pass them in exactly this order, for example nameText first
   * and statusText twelfth, or text lands in the wrong view without a compile error.
   */
  public ProfileBinding(Object _bindingComponent, View _root, TextView nameText,
      LottieAnimationView loadingAnimation, TextView subtitleText, TextView titleText,
      ProfileBarView profileHeader, RecyclerView itemsRv, ConstraintLayout contentLayout,
      TextView footerText, ImageView avatarImage, RecyclerView secondaryRv, TextView countText,
      TextView statusText, NestedScrollView scrollContainer, LinearLayout actionsLayout) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.loadingAnimation = loadingAnimation;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.profileHeader = profileHeader;
    this.itemsRv = itemsRv;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.avatarImage = avatarImage;
    this.secondaryRv = secondaryRv;
    this.countText = countText;
    this.statusText = statusText;
    this.scrollContainer = scrollContainer;
    this.actionsLayout = actionsLayout;
  }
}
