/*
 * Data binding base for a book details screen: a toolbar, a cover slider with an indicator list,
 * name and description texts, and two more RecyclerViews for details and categories. The subclass
 * hands each view to the constructor, which stores it in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public abstract class FragmentAllBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookCategoriesRv;

  @NonNull
  public final RecyclerView bookCoverIndicatorRv;
  /**
   * Second name for the same RecyclerView as bookCoverIndicatorRv, assigned from it in the
   * constructor, so either spelling reaches one view.
   */
  public final RecyclerView bookCoverIndicatorRV;

  @NonNull
  public final ViewPager2 bookCoverSlider;

  @NonNull
  public final HelveticaTextView bookDescriptionText;

  @NonNull
  public final RecyclerView bookDetailsRv;

  @NonNull
  public final HelveticaTextView bookNameText;

  @NonNull
  public final BelladorNewToolbar toolbar;

  public FragmentAllBookDetailsBinding(Object _bindingComponent, View _root,
      RecyclerView bookCategoriesRv, RecyclerView bookCoverIndicatorRv, ViewPager2 bookCoverSlider,
      HelveticaTextView bookDescriptionText, RecyclerView bookDetailsRv,
      HelveticaTextView bookNameText, BelladorNewToolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.bookCategoriesRv = bookCategoriesRv;
    this.bookCoverIndicatorRv = bookCoverIndicatorRv;
    // Must run after the line above; if it ran earlier, the final field would still be null and
    // the alias would hold null.
    this.bookCoverIndicatorRV = this.bookCoverIndicatorRv;
    this.bookCoverSlider = bookCoverSlider;
    this.bookDescriptionText = bookDescriptionText;
    this.bookDetailsRv = bookDetailsRv;
    this.bookNameText = bookNameText;
    this.toolbar = toolbar;
  }
}
