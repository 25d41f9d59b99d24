/*
 * Holds the views of a notification list screen, a global bar, an endless list, a loading
 * animation, an empty-state text and a swipe refresh layout, stored as given with no variables to
 * bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentNotifiationListBinding extends ViewDataBinding {

    public final TextView emptyText;
    public final EndlessListView listView;
    public final GlobalBarView globalBar;
    public final SwipeRefreshLayout refreshLayout;
    public final LottieAnimationView loadingAnimation;

    public FragmentNotifiationListBinding(Object dataBindingComponent, View view, GlobalBarView globalBar,
                                 EndlessListView listView, LottieAnimationView loadingAnimation, TextView emptyText,
                                 SwipeRefreshLayout refreshLayout) {
        // The 0 passed up is the count of observed local fields; this binding observes none.
        super(dataBindingComponent, view, 0);
        this.globalBar = globalBar;
        this.listView = listView;
        this.loadingAnimation = loadingAnimation;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

}
