/*
 * Binding for a reading-achievements screen that receives all fourteen views ready-made through a
 * public constructor and forwards them to ProfileBinding in the same order. It does not map them
 * from a root with mapBindings. The constructor neither tags the root nor calls invalidateAll, so
 * the binding starts with nothing pending. invalidateAll sets bit 0x2 and schedules a rebind;
 * executeBindings clears the flags without reading them or touching a view, so the flag only
 * drives hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;
import com.airbnb.lottie.LottieAnimationView;

public final class ReadingAchievementsBinding extends ProfileBinding {

    /**
     * Maps fifteen view ids to slots 1 through 15; the scrollView id comes from com.onesignal.R
     * and the rest from the app's R.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.readingAchievementsBarView, 1);
        sViewsWithIds.put(com.onesignal.R.id.scrollView, 2);
        sViewsWithIds.put(R.id.headerText, 3);
        sViewsWithIds.put(R.id.shareReadingAchievements, 4);
        sViewsWithIds.put(R.id.readingAchievementsCategoriesRV, 5);
        sViewsWithIds.put(R.id.readingAchievementsImage, 6);
        sViewsWithIds.put(R.id.readingAchievementsCount, 7);
        sViewsWithIds.put(R.id.readingAchievementTitle, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.readingTypeName, 10);
        sViewsWithIds.put(R.id.readingTypeHeader, 11);
        sViewsWithIds.put(R.id.readingAchievementsLayout, 12);
        sViewsWithIds.put(R.id.readingAchievementsRV, 13);
        sViewsWithIds.put(R.id.loadingBar, 14);
        sViewsWithIds.put(R.id.noItemsText, 15);
    }

    /**
     * No initializer, so this starts at 0. The constructor never calls invalidateAll(), so hasPendingBindings() reports nothing
     * pending until invalidateAll() has run once.
     */
    public long mDirtyFlags;

    /**
     * Six TextViews and two RecyclerViews are told apart only by position, so callers must pass
     * them in this exact order; a swap compiles and binds the wrong view.
     */
    public ReadingAchievementsBinding(Object bindingComponent, View root, TextView readingAchievementTitle,
                                      LottieAnimationView loadingBar, TextView noItemsText, TextView headerText,
                                      ProfileBarView readingAchievementsBarView,
                                      RecyclerView readingAchievementsCategoriesRV,
                                      ConstraintLayout readingAchievementsLayout, TextView readingAchievementsCount,
                                      ImageView readingAchievementsImage, RecyclerView readingAchievementsRV,
                                      TextView readingTypeHeader, TextView readingTypeName,
                                      NestedScrollView scrollView, LinearLayout shareReadingAchievements) {
        super(bindingComponent, root
                , readingAchievementTitle
                , loadingBar
                , noItemsText
                , headerText
                , readingAchievementsBarView
                , readingAchievementsCategoriesRV
                , readingAchievementsLayout
                , readingAchievementsCount
                , readingAchievementsImage
                , readingAchievementsRV
                , readingTypeHeader
                , readingTypeName
                , scrollView
                , shareReadingAchievements
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Within this class, 0x2 is the only value written besides 0. executeBindings does not
            // test it, so it only makes hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
