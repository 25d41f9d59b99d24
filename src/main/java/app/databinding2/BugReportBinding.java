/*
 * Binds the bug report screen and sends the user's issue through Instabug when the submit button
 * is pressed. The constructor maps the layout into five slots and hands the edit text, header and
 * button to BaseEditBinding. It then calls invalidateAll, so the first executeBindings attaches
 * clickListener to submitButton. onClick takes the issue text from the HaveBugFragment in
 * mListener and registers an activity lifecycle listener carrying the composed message. It then
 * opens Instabug bug reporting and gives the submit and dismiss hooks callbacks bound to that
 * fragment.
 */
package app.databinding2;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cancel.feedback.BugReportDismissCallback;
import app.cancel.feedback.HaveBugFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.startup2.ActivityLifecycleListener;
import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.instabug.bug.BugReporting;
import com.instabug.library.Instabug;
import kotlin.jvm.internal.Intrinsics;

public final class BugReportBinding extends BaseEditBinding implements ClickHandler {
    /**
     * Slots 2 to 4 come from these ids; slots 0 and 1 are read below as the root ConstraintLayout
     * and the submit Button without entries here.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public final SwitchingClickListener clickListener;
    public long mDirtyFlags;

    static {
        idToIndex.put(R.id.header, 2);
        idToIndex.put(R.id.sub_title, 3);
        idToIndex.put(R.id.explain_issue_edit_text_layout, 4);
    }

    public BugReportBinding(View root) {
        this(root, mapBindings(root, 5, null, idToIndex));
    }

    private BugReportBinding(View root, Object[] objs) {
        super(null, root, (EditText) objs[4], (HeaderView) objs[2], (Button) objs[1]);
        // All bits stay set only until invalidateAll at the end of the constructor replaces them
        // with 2.
        this.mDirtyFlags = -1L;
        final ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        final TextView textView = (TextView) objs[3];
        // The button's tag becomes the bold-font string resource rather than null.
        submitButton.setTag(submitButton.getResources().getString(R.string.font_bold));
        setRootTag(root);
        // onClick ignores its flag argument, so the 1 given here selects no branch.
        clickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0x2 comes only from invalidateAll(), so the submit listener is attached once per invalidateAll() call.
        if ((l & 0x2L) != 0) {
            submitButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int flag) {
        HaveBugFragment haveBugFragment = mListener;
        // Nothing happens while mListener holds no fragment.
        if (haveBugFragment != null) {
            com.bumptech.glide.g_2.Z(haveBugFragment.getBinding().getRoot());
            // The message wraps the current text of the fragment's issueEditText in fixed Arabic
            // sentences.
            String message = tw.m_2.D("\n            لقد واجهت مشكلة في التطبيق ولم أجد حل إلى الآن... المشكلة هي: \n             " + haveBugFragment.getBinding().issueEditText.getText() + "\n\n            تم إبقاء الاشتراك فعال وسيتم حل المشكلة بأسرع وقت!\n        ");
            Context context = MainApplication.appContext;
            // Throws NullPointerException if MainApplication.appContext has not been set yet.
            Intrinsics.checkNotNull(context);
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, message, true));
            BugReporting.show(0, 16);
            // Submit and dismiss each get their own BugReportDismissCallback instance, both
            // wrapping the same fragment.
            Instabug.onReportSubmitHandler(new BugReportDismissCallback(haveBugFragment));
            BugReporting.setOnDismissCallback(new BugReportDismissCallback(haveBugFragment));
        }
    }
}
