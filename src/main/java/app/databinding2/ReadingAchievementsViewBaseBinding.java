/*
 * Abstract data-binding base that holds fourteen view references for a layout with a tab strip, a
 * header, three panels and labelled values. Its constructor passes the component and root view to
 * ViewDataBinding and then stores each view argument in the field of the same name. Callers must
 * supply the views in the constructor's parameter order, since several share a type and a swap
 * would not fail to compile.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract holder for the book-details views. All fields are final and are assigned only in the
 * constructor.
 */
public abstract class ReadingAchievementsViewBaseBinding extends ViewDataBinding {

    /**
     * No argument is checked, so a field is null exactly when its caller passed null.
     */
    public final TextView footerText;
    public final TextView labelFour;
    public final TextView labelThree;
    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout panelOne;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TabLayout tabLayout;
    public final TextView valueOne;
    public final LinearLayout tabContainer;
    public final TextView valueTwo;
    public final TextView valueThree;

    /**
     * Nine TextViews and four ConstraintLayouts are passed by position. The constructor order
     * differs from the field order, so match call sites against this signature.
     */
    public ReadingAchievementsViewBaseBinding(Object dataBindingComponent, View view, TextView firstLabel,
                                  TextView secondLabel, TabLayout tabLayout, LinearLayout tabContainer, ConstraintLayout headerLayout,
                                  TextView labelThree, TextView labelFour, ConstraintLayout panelOne, ConstraintLayout panelTwo,
                                  TextView valueOne, TextView valueTwo, ConstraintLayout panelThree, TextView valueThree,
                                  TextView footerText) {
        // The 0 is the count of observable local fields, so no observable property can mark this
        // binding dirty.
        super(dataBindingComponent, view, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
        this.headerLayout = headerLayout;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.panelThree = panelThree;
        this.valueThree = valueThree;
        this.footerText = footerText;
    }

    public static final int DEFAULT_FLAGS = 0;

}
