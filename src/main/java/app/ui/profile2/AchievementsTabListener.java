/*
 * Tab listener with two behaviours picked by mode. In mode 0 the container must be a
 * ReadingAchievementsView: tab 0 switches it to all-period statistics through updateStatistics,
 * and tab 1 switches that off and fills the labels from the stored listening progress. Any other
 * mode treats the container as a ViewPager and moves it to the selected tab's position. Each
 * branch casts the container, so a mode that does not match the container throws a
 * ClassCastException on selection.
 */
package app.ui.profile2;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bellador.app.model.api.response.profile.states.ListeningProgress;
import com.bellador.app.model.api.response.profile.states.ListeningResult;
import com.bellador.app.model.api.response.profile.states.ProfileListeningStatesResponse;
import com.bellador.app.ui.custom_view.profile.ReadingAchievementsView;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import com.google.android.material.tabs.TabLayout;

import app.databinding2.ReadingAchievementsViewBaseBinding;
import kotlin.jvm.internal.Intrinsics;




public final class AchievementsTabListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    public final ViewGroup container;

    public AchievementsTabListener(ViewGroup container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselecting does nothing in either mode; mode 0 only checks that the tab is not null.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
            default:
                return;
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        int mode = this.mode;
        ViewGroup viewGroup = this.container;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                int pos = tab.getPosition();
                // In mode 0 only positions 0 and 1 act; position 2 or higher returns without any
                // change.
                if (pos != 0) {
                    if (pos == 1) {
                        ReadingAchievementsView readingAchievementsView = (ReadingAchievementsView) viewGroup;
                        // The flag check turns a repeated selection of tab 1 into a no-op, so the
                        // labels are only refilled when leaving the all-periods view.
                        if (readingAchievementsView.useAllPeriods) {
                            readingAchievementsView.useAllPeriods = false;
                            ReadingAchievementsViewBaseBinding bookDetailsBinding5 = readingAchievementsView.binding;
                            LinearLayout linearLayout = bookDetailsBinding5.tabContainer;
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "electronicPagesContainer");
                            g_2.Y(linearLayout);
                            // Each value is read through a null-safe chain, so a missing response,
                            // result or progress shows every number as 0.
                            ProfileListeningStatesResponse profileListeningStatesResponse = readingAchievementsView.listeningStatesResponse;
                            ListeningResult result = profileListeningStatesResponse != null ? profileListeningStatesResponse.getResult() : null;
                            ListeningProgress listeningProgress = result != null ? result.getListeningProgress() : null;
                            Integer totalAuthors = listeningProgress != null ? listeningProgress.getTotalAuthors() : null;
                            String totalAuthorsText = String.valueOf(totalAuthors != null ? totalAuthors.intValue() : 0);
                            bookDetailsBinding5.firstLabel.setText(totalAuthorsText);
                            Integer totalBooks = listeningProgress != null ? listeningProgress.getTotalBooks() : null;
                            String totalBooksText = String.valueOf(totalBooks != null ? totalBooks.intValue() : 0);
                            bookDetailsBinding5.valueOne.setText(totalBooksText);
                            Integer totalCategories = listeningProgress != null ? listeningProgress.getTotalCategories() : null;
                            String totalCategoriesText = String.valueOf(totalCategories != null ? totalCategories.intValue() : 0);
                            bookDetailsBinding5.valueThree.setText(totalCategoriesText);
                            Integer totalHours = listeningProgress != null ? listeningProgress.getTotalHours() : null;
                            // Missing hours and missing minutes each default to 0 separately, so 3
                            // hours with no minutes is formatted as f_2.T(3, 0).
                            int hours = totalHours != null ? totalHours.intValue() : 0;
                            Integer totalMinutes = listeningProgress != null ? listeningProgress.getTotalMinutes() : null;
                            int minutes = totalMinutes != null ? totalMinutes.intValue() : 0;
                            bookDetailsBinding5.labelFour.setText(f_2.T(hours, minutes));
                            return;
                        }
                        return;
                    }
                    return;
                }
                ReadingAchievementsView readingAchievementsView2 = (ReadingAchievementsView) viewGroup;
                // Tab 0 likewise acts only on a real switch, and the flag is set to true before
                // updateStatistics is called.
                if (readingAchievementsView2.useAllPeriods) {
                    return;
                }
                readingAchievementsView2.useAllPeriods = true;
                readingAchievementsView2.updateStatistics();
                return;
            default:
                ((ViewPager) viewGroup).setCurrentItem(tab.getPosition());
                return;
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
