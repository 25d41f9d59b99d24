/*
 * Binds the explain-issue screen. The constructor maps six view slots, sets a bold font on the
 * title and subtitle, creates two click listeners and calls invalidateAll. invalidateAll sets bit
 * 2 and requests a rebind, and executeBindings then attaches the listeners. Clicks arrive in
 * handleListenerAction, which calls the fragment held in viewModel when it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import app.cancel.feedback.OtherIssueFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import binding.BindingUtils;

/**
 * Binding for the explain-issue screen. Both listeners open the report dialog and differ only in
 * the flag passed.
 */
public final class FragmentOtherIssueBindingImpl extends EditTextHeaderBinding implements ClickHandler {
    /**
     * Maps layout ids to slots 3 to 5. Slots 1 and 2 have no entry here, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final SwitchingClickListener secondaryClickListener;
    public final SwitchingClickListener primaryClickListener;
    /**
     * It is -1 until invalidateAll sets it to 2, and executeBindings resets it to 0.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.header, 3);
        viewIdMap.put(R.id.sub_title, 4);
        viewIdMap.put(R.id.explain_issue_edit_text_layout, 5);
    }

    @SuppressWarnings("WeakerAccess")
    public FragmentOtherIssueBindingImpl(View root) {
        // 6 is the array size: the highest slot, 5, plus one.
        this(root, mapBindings(root, 6, null, viewIdMap));
    }

    private FragmentOtherIssueBindingImpl(View root, Object[] views) {
        super(null, root, (TextView) views[2], (TextView) views[1],
                (EditText) views[5], (HeaderView) views[3]);
        dirtyFlags = -1L;

        // The fonts are applied once here, not in executeBindings, so a later rebind does not
        // reapply them.
        TextView textView1 = super.titleText;
        BindingUtils.setFont(textView1, R.string.font_bold);
        TextView textView2 = super.subtitleText;
        BindingUtils.setFont(textView2, R.string.font_bold);
        ((ConstraintLayout) views[0]).setTag(null);
        this.setRootTag(root);
        // Id 1 passes false and id 2 passes true to showReportDialog.
        primaryClickListener = new SwitchingClickListener(this, 1, 0);
        secondaryClickListener = new SwitchingClickListener(this, 2, 0);
        // Called last so both listeners exist before the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so an invalidateAll that arrives during
        // the view updates sets bits for the next pass and is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // titleText gets id 2 (true) and subtitleText gets id 1 (false). Swapping these reverses
        // the flag each view sends.
        if ((j & 2) != 0) {
            super.titleText.setOnClickListener(this.secondaryClickListener);
            super.subtitleText.setOnClickListener(this.primaryClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, and it attaches the data-independent
            // listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void handleListenerAction(int id) {
        // Any id other than 1 or 2 is ignored, and a null viewModel makes either click a no-op.
        switch (id) {
            case 1: { // primaryClickListener
                OtherIssueFragment otherIssueFragment = viewModel;
                if (otherIssueFragment != null) {
                    otherIssueFragment.showReportDialog(false);
                }            break;
            }
            case 2: { // secondaryClickListener
                OtherIssueFragment otherIssueFragment = viewModel;
                if (otherIssueFragment != null) {
                    otherIssueFragment.showReportDialog(true);
                }                break;
            }
        }
    }
}
