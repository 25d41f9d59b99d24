package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.cancel.feedback.ReplacementFoundFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;

/**
 * Binding of fragment_found_replacment. Its views carry binding tags (the root "layout/fragment_found_replacment_0", the others
 * "binding_N"), so none is looked up by id. A pass hands cancel and keep to the screen's report.
 */
public final class ExplainIssueBinding extends HeaderEditBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public ReplacementFoundFragment mListener;
    public long mDirtyFlags = -1L;

    public ExplainIssueBinding(View root) {
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    private ExplainIssueBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[3], (HeaderView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        confrimAndCancel.setOnClickListener(v -> { if (mListener != null) mListener.showBugReport(true); });
        confrimAndNotCancel.setOnClickListener(v -> { if (mListener != null) mListener.showBugReport(false); });
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
