/*
 * Abstract base that stores the views of a categories screen and a SeeAllMainContentFragment
 * reference. categoriesRv and creationFragmentDragCard are second names for categoriesList and
 * container. They are assigned from those fields in the constructor, so each pair always points to
 * the same view.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.SeeAllMainContentFragment;

public abstract class CategoriesBaseBinding extends ViewDataBinding {

  public final RecyclerView categoriesList;
  public final RecyclerView categoriesRv;

  public final ConstraintLayout container;
  public final ConstraintLayout creationFragmentDragCard;

  public final View headerView;

  /**
   * Public and mutable. The click handling in CategoriesBinding reads that class's own listener
   * field, not this one.
   */
  public SeeAllMainContentFragment viewModel;

  public CategoriesBaseBinding(Object _bindingComponent, View _root,
      RecyclerView categoriesList, ConstraintLayout container, View headerView) {
    super(_bindingComponent, _root, 0);
    this.categoriesList = categoriesList;
    this.categoriesRv = this.categoriesList;
    this.container = container;
    this.creationFragmentDragCard = this.container;
    this.headerView = headerView;
  }

}
