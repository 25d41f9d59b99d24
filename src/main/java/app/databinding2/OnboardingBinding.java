/*
 * Binds the onboarding screen. The constructor maps the inflated root into eight slots using the
 * seven ids in sViewsWithIds, then hands the background, video view, indicator list, pager and
 * three buttons to BookPreviewBinding. It clears the root ConstraintLayout's tag and stores this
 * binding on the root. invalidateAll marks one dirty bit and asks for a rebind. executeBindings
 * only clears that bit, so this class gives the views no values and hasPendingBindings goes false
 * after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.common.BelladorVideoView;

public final class OnboardingBinding extends BookPreviewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fullyVideoView, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.skipButton, 3);
        sViewsWithIds.put(R.id.onboardingPager, 4);
        sViewsWithIds.put(R.id.signInButton, 5);
        sViewsWithIds.put(R.id.signupButton, 6);
        sViewsWithIds.put(R.id.onboardingIndicatorRV, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() call replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public OnboardingBinding(View root) {
        // Eight slots: index 0 is the root and 1 to 7 are the ids above; adding a view needs both
        // a new entry and a larger count here.
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }

    private OnboardingBinding(View root, final Object[] bindings) {
        // Order is super's, not slot order: 2, 1, 7, 4, 5, 6, 3. The three BelladorButtons (sign-in
        // 5, sign-up 6, skip 3) share a type, so reordering them compiles but swaps the buttons.
        super(null, root
                , (View) bindings[2]
                , (BelladorVideoView) bindings[1]
                , (RecyclerView) bindings[7]
                , (ViewPager2) bindings[4]
                , (BelladorButton) bindings[5]
                , (BelladorButton) bindings[6]
                , (BelladorButton) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
