/*
 * Abstract holder for the search screen's views, with a SearchContentFragment slot reachable
 * through the public viewModel field and through getHandler() and setHandler(). Setting the
 * handler calls invalidateAll(), so each change of handler schedules a rebind. The constructor
 * takes 21 views and assigns each to its primary field and to one or more aliases. Most aliases
 * copy their own primary, but a few cross over, so two fields with unrelated names can point at
 * one view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search2.SearchContentFragment;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public SearchContentFragment viewModel;
  /** The bound fragment under the name the search screen sets it by. */
  public SearchContentFragment getHandler() {
    return viewModel;
  }

  /**
   * Writing viewModel directly skips invalidateAll() and requests no rebind; this setter is the
   * path that does.
   */
  public void setHandler(SearchContentFragment handler) {
    this.viewModel = handler;
    invalidateAll();
  }

  public final ImageView userImage;
  public final ImageView sortIcon;

  public final TextView name;
  public final TextView sortLabel;

  public final RecyclerView usersList;
  public final RecyclerView featuredBooksRv;

  public final TextView textView;
  public final TextView sortButton;

  public final RecyclerView filterList;
  public final RecyclerView categoriesRv;

  public final Group group;
  public final Group featuredLayout;

  public final GlobalBarView globalBar;
  public final GlobalBarView searchHeader;

  public final TextView textView2;
  public final TextView headerText;

  public final ConstraintLayout container;
  public final ConstraintLayout suggestionsLayout;

  public final RecyclerView detailsList;
  public final RecyclerView suggestionsRv;

  public final TextView textView3;
  public final TextView countText;
  public final TextView noResultText;

  public final LinearLayout actionLayout;
  public final LinearLayout footerLayout;
  public final LinearLayout noResultLayout;
  /** Hidden with the no-result view wherever results show: the same view (not the result tabs). */
  public final LinearLayout emptyLayout;

  public final TextView textView4;
  public final TextView authorsButton;

  public final TextView textView5;
  public final TextView booksButton;

  public final TextView textView6;
  public final TextView publishersButton;

  public final RecyclerView recyclerView;
  public final RecyclerView resultAuthorRv;

  public final RecyclerView recyclerView2;
  public final RecyclerView resultBookRv;

  public final ConstraintLayout emptyState;
  public final ConstraintLayout resultTabs;
  public final ConstraintLayout rootContainer;

  public final LinearLayout linearLayout;
  public final LinearLayout resultsProgress;

  public final RecyclerView recyclerView3;
  public final RecyclerView resultPublisherRv;

  public final LottieAnimationView loader;
  public final LottieAnimationView loadingAnimation;
  public final LottieAnimationView suggestionsProgress;

  public ListScreenBinding(final Object _bindingComponent, final View _root,
      final ImageView userImage, final TextView name, final RecyclerView usersList,
      final TextView textView, final RecyclerView filterList, final Group group,
      final GlobalBarView globalBar, final TextView textView2, final ConstraintLayout container,
      final RecyclerView detailsList, final TextView textView3, final LinearLayout actionLayout,
      final TextView textView4, final TextView textView5, final TextView textView6,
      final RecyclerView recyclerView, final RecyclerView recyclerView2,
      final ConstraintLayout emptyState, final LinearLayout linearLayout,
      final RecyclerView recyclerView3, final LottieAnimationView loader) {
    // 0 observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.userImage = userImage;
    this.sortIcon = this.userImage;
    this.name = name;
    this.sortLabel = this.name;
    this.usersList = usersList;
    this.featuredBooksRv = this.usersList;
    this.textView = textView;
    this.sortButton = this.textView;
    // filterList takes the detailsList argument, while categoriesRv takes the filterList argument.
    // So filterList, detailsList and suggestionsRv are one RecyclerView, and categoriesRv is
    // another.
    this.filterList = detailsList;
    this.categoriesRv = filterList;
    this.group = group;
    this.featuredLayout = this.group;
    this.globalBar = globalBar;
    this.searchHeader = this.globalBar;
    this.textView2 = textView2;
    this.headerText = this.textView2;
    this.container = container;
    this.suggestionsLayout = this.container;
    this.detailsList = detailsList;
    this.suggestionsRv = this.detailsList;
    this.textView3 = textView3;
    this.countText = this.textView3;
    // countText and noResultText are both textView3, so text set through one shows through the
    // other.
    this.noResultText = this.textView3;
    this.actionLayout = actionLayout;
    this.footerLayout = this.actionLayout;
    // actionLayout answers to four names: footerLayout, noResultLayout and, set below,
    // emptyLayout.
    this.noResultLayout = this.actionLayout;
    this.textView4 = textView4;
    this.authorsButton = this.textView4;
    this.textView5 = textView5;
    this.booksButton = this.textView5;
    this.textView6 = textView6;
    this.publishersButton = this.textView6;
    this.recyclerView = recyclerView;
    this.resultAuthorRv = this.recyclerView;
    this.recyclerView2 = recyclerView2;
    this.resultBookRv = this.recyclerView2;
    this.emptyState = emptyState;
    // emptyState and resultTabs are one ConstraintLayout. rootContainer is not that view: it takes
    // the container argument, the same view as suggestionsLayout.
    this.resultTabs = this.emptyState;
    this.rootContainer = container;
    this.emptyLayout = this.actionLayout;
    this.linearLayout = linearLayout;
    this.resultsProgress = this.linearLayout;
    this.recyclerView3 = recyclerView3;
    this.resultPublisherRv = this.recyclerView3;
    this.loader = loader;
    this.loadingAnimation = this.loader;
    // loader, loadingAnimation and suggestionsProgress are one LottieAnimationView, so starting or
    // stopping it through any name affects all three.
    this.suggestionsProgress = this.loader;
  }
}
