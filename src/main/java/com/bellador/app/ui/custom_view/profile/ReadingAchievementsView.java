/*
 * Displays a reader's totals for authors, books, categories, pages and reading time, and opens the
 * achievement detail screens. Callers set progress, listeningStatesResponse, useAllPeriods and
 * fallbackPeriods, then call updateStatistics to write the totals into the bound views. The three
 * open*Details methods pass useAllPeriods, an AchievementType and the list chosen by
 * getSelectedProgressPeriods to AppNavigator.showReadingAchievement. The two-argument constructor
 * inflates the layout and sets the defaults: all periods, and an empty fallback list.
 */
package com.bellador.app.ui.custom_view.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.states.ListeningResult;
import com.bellador.app.model.api.response.profile.states.ProfileListeningStatesResponse;
import com.bellador.app.model.api.response.profile.states.ProgressPeriod;
import com.bellador.app.model.api.response.profile.states.ReadingProgress;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;

import java.util.List;

import achievement.AchievementType;

import bindings.ReadingAchievementsViewBinding;

import androidx.databinding.ViewDataBinding;

import kotlin.collections.EmptyList;

import app.book.navigation.AppNavigator;

public final class ReadingAchievementsView extends ConstraintLayout {
    /**
     * Created in the two-argument constructor, which the one-argument constructor also reaches, so
     * it is never null once construction returns.
     */
    public final ReadingAchievementsViewBinding binding;
    /**
     * While this is null, updateStatistics shows 0 for every count and passes 0 hours and 0
     * minutes to the time text.
     */
    public ReadingProgress progress;

    /**
     * Read only by getSelectedProgressPeriods, and only while useAllPeriods is false.
     */
    public ProfileListeningStatesResponse listeningStatesResponse;

    /**
     * The constructor sets this to true, so the listening response is ignored until a caller
     * clears the flag.
     */
    public boolean useAllPeriods;

    /**
     * Raw List that starts as EmptyList.INSTANCE. It is the answer whenever useAllPeriods is true
     * or no listening periods are available.
     */
    public List fallbackPeriods;

    /**
     * Chooses the period list for a detail screen. With useAllPeriods true it returns
     * fallbackPeriods directly. Otherwise it walks response, then result, then listening periods,
     * and any null along the way falls back to fallbackPeriods. Example: useAllPeriods false and a
     * response whose getResult() is null gives fallbackPeriods.
     */
    private final List<ProgressPeriod> getSelectedProgressPeriods() {
        boolean useAllPeriods = this.useAllPeriods;
        List<ProgressPeriod> periods;
        if (useAllPeriods) {
            periods = this.fallbackPeriods;
        } else {
            // Listening periods when present, otherwise the stored periods.
            ProfileListeningStatesResponse response = this.listeningStatesResponse;
            periods = null;
            if (response != null) {
                ListeningResult result = response.getResult();
                if (result != null) {
                    periods = result.getListeningProgressPeriods();
                }
            }
            if (periods == null) periods = this.fallbackPeriods;
        }
        return periods;
    }

    /**
     * Passes a null AttributeSet so that inflation and defaults in the two-argument constructor
     * run for views created in code too.
     */
    public ReadingAchievementsView(Context context) {
        this(context, null);
    }

    public final void updateStatistics() {
        ReadingAchievementsViewBinding binding = this.binding;

        ConstraintLayout headerLayout = binding.profileReadingLayout;
        g_2.N0(headerLayout);
        LinearLayout tabContainer = binding.electronicPagesContainer;
        g_2.N0(tabContainer);

        ReadingProgress progress = this.progress;
        // count is reused for books, categories, pages and hours. It is only overwritten inside a
        // progress != null check, so with no progress every total stays 0. With a progress, each
        // getter's null maps to 0.
        int count = 0;
        int authorsCount = 0;
        if (progress != null) {
            Integer value = progress.getTotalAuthors();
            authorsCount = value != null ? value : 0;
        }
        TextView authorsCountView = binding.authorsCountText;

        authorsCountView.setText(String.valueOf(authorsCount));

        progress = this.progress;
        if (progress != null) {
            Integer value = progress.getTotalBooks();
            count = value != null ? value : 0;
        }
        TextView booksCount = binding.booksCountText;

        booksCount.setText(String.valueOf(count));

        progress = this.progress;
        if (progress != null) {
            Integer value = progress.getTotalCategories();
            count = value != null ? value : 0;
        }
        TextView categoriesCount = binding.categoriesCountText;

        categoriesCount.setText(String.valueOf(count));

        progress = this.progress;
        if (progress != null) {
            Integer value = progress.getTotalPages();
            count = value != null ? value : 0;
        }
        TextView countView = binding.pagesCountText;

        countView.setText(String.valueOf(count));

        // Here count becomes the hour total. Together with the minute total it builds the single
        // reading-time text, for example 3 and 0 when getTotalMinutes() returns null.
        progress = this.progress;
        if (progress != null) {
            Integer value = progress.getTotalHours();
            count = value != null ? value : 0;
        }
        int minutes = 0;
        if (progress != null) {
            Integer value = progress.getTotalMinutes();
            if (value != null)
            minutes = value;
        }


        TextView timeView = binding.readingTimeText;

        timeView.setText(f_2.T(count, minutes));
    }

    /**
     * Opens the AUTHORS detail screen. It passes the same useAllPeriods flag that
     * getSelectedProgressPeriods used, so the screen and its period list agree.
     */
    public static void openAuthorsDetails(FragmentActivity activity, ReadingAchievementsView achievementsView) {
        AppNavigator.showReadingAchievement(activity, achievementsView.useAllPeriods,
                AchievementType.AUTHORS, achievementsView.getSelectedProgressPeriods());
    }

    public static void openBooksDetails(FragmentActivity activity, ReadingAchievementsView achievementsView) {
        AppNavigator.showReadingAchievement(activity, achievementsView.useAllPeriods, AchievementType.BOOKS, achievementsView.getSelectedProgressPeriods());
    }

    public static void openCategoriesDetails(FragmentActivity activity, ReadingAchievementsView achievementsView) {
        AppNavigator.showReadingAchievement(activity, achievementsView.useAllPeriods, AchievementType.CATEGORIES, achievementsView.getSelectedProgressPeriods());
    }

    public ReadingAchievementsView(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates reading_acheivements_view with attachToParent true, so the layout's views
        // become children of this ConstraintLayout and the binding fields point at them.
        ReadingAchievementsViewBinding inflated = (ReadingAchievementsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reading_acheivements_view, this, true, null);
        this.binding = inflated;
        this.useAllPeriods = true;
        this.fallbackPeriods = EmptyList.INSTANCE;
    }

}
