/*
 * Binds the reading statistics view through ReadingAchievementsViewBinding. Its only constructor
 * takes every view as an argument and forwards it unchanged instead of looking it up.
 * viewIdIndexes still records eighteen id-to-slot entries, filled once in the static block.
 * executeBindings() just zeroes mDirtyFlags, and invalidateAll() followed by requestRebind() is
 * the way back to a pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.google.android.material.tabs.TabLayout;

public final class ReadingStatisticsBinding extends bindings.ReadingAchievementsViewBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Has no initializer, so it starts at 0 and hasPendingBindings() is false. Unlike the sibling bindings, no
   * constructor here calls invalidateAll().
   */
  public long mDirtyFlags;

  static {
    viewIdIndexes.put(R.id.customTabs, 1);
    viewIdIndexes.put(R.id.headerText, 2);
    viewIdIndexes.put(R.id.guideline2, 3);
    viewIdIndexes.put(R.id.totalBooksContainer, 4);
    viewIdIndexes.put(R.id.totalBooksText, 5);
    viewIdIndexes.put(R.id.totalBooksCount, 6);
    viewIdIndexes.put(R.id.electronicPagesContainer, 7);
    viewIdIndexes.put(R.id.readBookText, 8);
    viewIdIndexes.put(R.id.readBookCount, 9);
    viewIdIndexes.put(R.id.timeSpendInReadingBookText, 10);
    viewIdIndexes.put(R.id.timeSpendInReadingBookCount, 11);
    viewIdIndexes.put(R.id.totalCategoriesContainer, 12);
    viewIdIndexes.put(R.id.totalCategoriesText, 13);
    viewIdIndexes.put(R.id.totalCategoriesCount, 14);
    viewIdIndexes.put(R.id.totalAuthorsContainer, 15);
    viewIdIndexes.put(R.id.authorsText, 16);
    viewIdIndexes.put(R.id.authorsCount, 17);
    viewIdIndexes.put(R.id.guideline6, 18);
  }

  /**
   * Uses the same lock as invalidateAll() and hasPendingBindings(), so this reset and their reads
   * or writes of mDirtyFlags never interleave.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 1, although executeBindings() ignores the value. hasPendingBindings() only checks for non-zero.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Arguments go to the parent in the order they arrive, with bindingComponent and root first; the
   * views are passed through here with no null checks or casts.
   */
  public ReadingStatisticsBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TabLayout tabs, LinearLayout linearContainer,
      ConstraintLayout firstContainer, TextView thirdText, TextView fourthText, ConstraintLayout secondContainer,
      ConstraintLayout thirdContainer, TextView fifthText, TextView sixthText, ConstraintLayout fourthContainer, TextView seventhText,
      TextView eighthText) {
    super(bindingComponent, root, firstText, secondText, tabs, linearContainer, firstContainer, thirdText, fourthText, secondContainer, thirdContainer, fifthText, sixthText, fourthContainer,
        seventhText, eighthText);
  }
}
