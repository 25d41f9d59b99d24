/*
 * One click listener class serves the reading achievements buttons. An action code chooses whether
 * the books, authors or categories details screen opens for the given activity and view.
 */
package app.ui.profile2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.ui.custom_view.profile.ReadingAchievementsView;

public final class AchievementsClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity fragment;
    public final ReadingAchievementsView view;

    /**
     * Keeps the activity and view so that each click can pass both to the static open methods.
     */
    public AchievementsClickListener(FragmentActivity fragment, ReadingAchievementsView view, int action) {
        this.action = action;
        this.fragment = fragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ReadingAchievementsView readingAchievementsView = this.view;
        FragmentActivity fragment = this.fragment;
        // action selects which details screen is opened
        switch (action) {
            case 0:
                ReadingAchievementsView.openBooksDetails(fragment, readingAchievementsView);
                return;
            case 1:
                ReadingAchievementsView.openAuthorsDetails(fragment, readingAchievementsView);
                return;
            // Every code other than 0 and 1, such as 2, opens the categories details.
            default:
                ReadingAchievementsView.openCategoriesDetails(fragment, readingAchievementsView);
                return;
        }
    }
}
