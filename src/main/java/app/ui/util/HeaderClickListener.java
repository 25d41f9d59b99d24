/*
 * Click handler for a HeaderView's two controls: action 0 forwards the tap to the view's back
 * listener, and any other value invokes its share callback. Both callbacks are optional and read
 * at click time, so one set after this listener was created is still used, and an unset one makes
 * the tap a no-op.
 */
package app.ui.util;

import android.view.View;

import com.bellador.app.ui.custom_view.headers.HeaderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderClickListener implements View.OnClickListener {
    public final int action;
    public final HeaderView headerView;

    public HeaderClickListener(HeaderView headerView, int i) {
        this.action = i;
        this.headerView = headerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HeaderView view2 = this.headerView;
        switch (i) {
            case 0:
                int i2 = HeaderView.defaultValue;
                // checkNotNullParameter fails immediately if the header view passed to the
                // constructor was null.
                Intrinsics.checkNotNullParameter(view2, "this$0");
                BackActionListener backActionListener = view2.getOnHeaderBack();
                if (backActionListener != null) {
                    backActionListener.onBackRequested();
                    return;
                }
                return;
            default:
                int i3 = HeaderView.defaultValue;
                Intrinsics.checkNotNullParameter(view2, "this$0");
                // The share callback is a no-argument Kotlin Function0, and its return value is
                // discarded.
                Function0 contextGetter = view2.getOnShareClicked();
                if (contextGetter != null) {
                    contextGetter.invoke();
                    return;
                }
                return;
        }
    }
}
