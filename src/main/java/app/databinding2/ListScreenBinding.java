package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.search2.SearchContentFragment;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of a list screen. The constructor only stores them and sets no listeners or
 * values.
 */
public abstract class ListScreenBinding extends n2.e_2 {
  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public SearchContentFragment viewModel;

  public final ImageView userImage;

  public final TextView name;

  public final RecyclerView usersList;

  public final TextView textView;

  public final RecyclerView filterList;

  public final Group group;

  public final GlobalBarView globalBar;

  public final TextView textView2;

  public final ConstraintLayout container;

  public final RecyclerView detailsList;

  public final TextView textView3;

  public final LinearLayout actionLayout;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;

  public final ConstraintLayout emptyState;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView3;

  public final LottieAnimationView loader;

  /**
   * Subclasses must pass views in this exact order. Several TextView and RecyclerView parameters
   * share a type, so swapping two still compiles but binds the wrong views.
   */
  public ListScreenBinding(final Object _bindingComponent, final View _root,
      final ImageView userImage, final TextView name, final RecyclerView usersList,
      final TextView textView, final RecyclerView filterList, final Group group,
      final GlobalBarView globalBar, final TextView textView2, final ConstraintLayout container,
      final RecyclerView detailsList, final TextView textView3, final LinearLayout actionLayout,
      final TextView textView4, final TextView textView5, final TextView textView6,
      final RecyclerView recyclerView, final RecyclerView recyclerView2,
      final ConstraintLayout emptyState, final LinearLayout linearLayout,
      final RecyclerView recyclerView3, final LottieAnimationView loader) {
    super(_root, 0, _bindingComponent);
    this.userImage = userImage;
    this.name = name;
    this.usersList = usersList;
    this.textView = textView;
    this.filterList = filterList;
    this.group = group;
    this.globalBar = globalBar;
    this.textView2 = textView2;
    this.container = container;
    this.detailsList = detailsList;
    this.textView3 = textView3;
    this.actionLayout = actionLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.emptyState = emptyState;
    this.linearLayout = linearLayout;
    this.recyclerView3 = recyclerView3;
    this.loader = loader;
  }
}
