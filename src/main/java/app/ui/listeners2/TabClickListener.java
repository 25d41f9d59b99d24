/*
 * Handles clicks for a three-tab layout. Each click runs the supplied callback, then marks one tab
 * selected and the other two unselected, with the selected tab chosen by mode.
 */
package app.ui.listeners2;

import android.view.View;

import com.bellador.app.ui.fragments.book_details.presentation.custom_views.CustomTabLayoutView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 selects the second tab, 1 the third, and any other value the first.
     */
    public final int mode;
    public final Function0 onClick;
    public final CustomTabLayoutView tabLayout;

    public TabClickListener(Function0 onClick,CustomTabLayoutView tabLayout,int mode) {
        this.mode=mode;
        this.onClick = onClick;
        this.tabLayout=tabLayout;
    }

    @Override
    public void onClick(View v) {

        switch (mode){
            case 0 -> {

                CustomTabLayoutView tabLayout=this.tabLayout;
                int initialZero = CustomTabLayoutView.INITIAL_ZERO;
                // Both checks throw NullPointerException for a null callback or layout before
                // anything else runs. On that path no tab changes.
                Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
                Intrinsics.checkNotNullParameter(tabLayout, "this$0");
                // The callback runs before the tab states are updated, so any tab state it reads
                // still reflects the previous selection.
                this.onClick.invoke();
                CustomTabLayoutView.setTabUnselected(tabLayout.firstTab);
                CustomTabLayoutView.setTabSelected(tabLayout.secondTab);
                CustomTabLayoutView.setTabUnselected(tabLayout.thirdTab);
            }
            case 1 -> {

                CustomTabLayoutView tabLayout = this.tabLayout;
                int initialZero = CustomTabLayoutView.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
                Intrinsics.checkNotNullParameter(tabLayout, "this$0");
                this.onClick.invoke();
                CustomTabLayoutView.setTabUnselected(tabLayout.firstTab);
                CustomTabLayoutView.setTabUnselected(tabLayout.secondTab);
                CustomTabLayoutView.setTabSelected(tabLayout.thirdTab);

            }
            // The default branch also serves as the first-tab handler. An unexpected mode value
            // therefore selects the first tab instead of failing.
            default -> {

                CustomTabLayoutView tabLayout = this.tabLayout;
                int initialZero = CustomTabLayoutView.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
                Intrinsics.checkNotNullParameter(tabLayout, "this$0");
                this.onClick.invoke();
                CustomTabLayoutView.setTabSelected(tabLayout.firstTab);
                CustomTabLayoutView.setTabUnselected(tabLayout.secondTab);
                CustomTabLayoutView.setTabUnselected(tabLayout.thirdTab);

            }
        }



    }

}
