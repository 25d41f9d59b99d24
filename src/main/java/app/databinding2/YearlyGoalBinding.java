/*
 * Binds the yearly reading goal screen: mapBindings finds its views, which go to
 * ReaderSettingsBinding, and the save button is wired to onClick, which calls popBackStackSafely
 * on the stored fragment. invalidateAll sets bit 2, and executeBindings attaches the listener only
 * when that bit is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.basefragment.BaseFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

import com.bellador.app.R;
import com.airbnb.lottie.LottieAnimationView;


public final class YearlyGoalBinding extends ReaderSettingsBinding implements ClickHandler {
    /** The bound ReadingGoalSetFragment, as its screen sets it. */
    public app.category.state.ReadingGoalSetFragment listener;
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final SwitchingClickListener goalClickListener;

    public YearlyGoalBinding(View view) {
        // Eight slots: the root at 0, slot 1 found through its binding tag, and ids 2 to 7 from
        // the map.
        this(view, mapBindings(view, 8, null, idIndexMap));
    }

    private YearlyGoalBinding(View view, Object[] bindings) {
        // Each cast must match the view type at that slot of the layout, or construction fails
        // with ClassCastException.
        super(null, view, (Button) bindings[1], (TextView) bindings[4], (LottieAnimationView) bindings[3],
                (TextView) bindings[5], (AppCompatSeekBar) bindings[6], (ScrollView) bindings[0],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(view);
        this.goalClickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.yearly_reading_goal, 2);
        idIndexMap.put(R.id.lottie_view, 3);
        idIndexMap.put(R.id.details, 4);
        idIndexMap.put(R.id.percentage, 5);
        idIndexMap.put(R.id.progress, 6);
        idIndexMap.put(R.id.users_label, 7);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            this.saveButton.setOnClickListener(this.goalClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void onClick(int i) {
        // The tap id is ignored because goalClickListener is the only listener; the stored
        // fragment is read as a BaseFragment, and without one the tap does nothing.
        BaseFragment baseFragment = this.listener;
        if (baseFragment != null) {
            baseFragment.popBackStackSafely();
        }
    }

}
