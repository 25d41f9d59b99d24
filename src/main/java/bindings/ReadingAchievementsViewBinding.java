/*
 * Gives views of a layout binding second names. The constructor hands all sixteen views to the
 * base binding in the order it receives them, then keeps seven of them in final fields. Each field
 * points at a widget that was also passed to the base, so both names reach the same view.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import app.databinding2.ReadingAchievementsViewBaseBinding;

/**
 * Binding of reading_acheivements_view under its layout's name, with the counters under the names
 * ReadingAchievementsView reads; its implementation is ReadingStatisticsBinding.
 */
public abstract class ReadingAchievementsViewBinding extends ReadingAchievementsViewBaseBinding {
    public final ConstraintLayout profileReadingLayout;
    public final LinearLayout electronicPagesContainer;
    public final TextView authorsCountText;
    public final TextView booksCountText;
    public final TextView categoriesCountText;
    public final TextView pagesCountText;
    public final TextView readingTimeText;

    public ReadingAchievementsViewBinding(Object bindingComponent, View root, TextView authorsCount,
            TextView authorsText, TabLayout customTabs, LinearLayout pagesContainer, ConstraintLayout rootLayout,
            TextView readBookCount, TextView readingTimeCount, ConstraintLayout authorsContainer,
            ConstraintLayout booksContainer, TextView totalBooksCount, TextView totalBooksText,
            ConstraintLayout categoriesContainer, TextView totalCategoriesCount, TextView totalCategoriesText) {
        super(bindingComponent, root, authorsCount, authorsText, customTabs, pagesContainer, rootLayout, readBookCount,
                readingTimeCount, authorsContainer, booksContainer, totalBooksCount, totalBooksText,
                categoriesContainer, totalCategoriesCount, totalCategoriesText);
        // profileReadingLayout is the view passed as rootLayout, not root, which is the binding's
        // own root view.
        this.profileReadingLayout = rootLayout;
        this.electronicPagesContainer = pagesContainer;
        this.authorsCountText = authorsCount;
        this.booksCountText = totalBooksCount;
        this.categoriesCountText = totalCategoriesCount;
        // pagesCountText holds the view passed as readBookCount, so a value written through it
        // lands in that view.
        this.pagesCountText = readBookCount;
        this.readingTimeText = readingTimeCount;
    }
}
